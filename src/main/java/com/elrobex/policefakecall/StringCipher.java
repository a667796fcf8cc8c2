/*
 * Encrypts and decrypts strings with a cipher that CipherFactory builds on each call from the
 * shared static key, salt and iv, and keeps the latest result of each operation in static fields.
 */
package com.elrobex.policefakecall;

public final class StringCipher {

    static String key = "YOUR_CIPHER_KEY" ;
    static String salt = "YOUR_CIPHER_SALT";
    static byte[] iv = new byte[16];
    static String lastEncrypted;
    static String lastDecrypted;




    /**
     * Encryption of string.
     */
    public static String encrypt(String clearText) {
        lastEncrypted = CipherFactory.create(key, salt, iv).encrypt(clearText);
        return lastEncrypted;
    }


    /**
     * Decryption of string.
     */
    public static String decrypt(String encrypted) {
        lastDecrypted = CipherFactory.create(key, salt, iv).decrypt(encrypted);
        return lastDecrypted;
    }
}
