/*
 * Stands in for the cipher with methods that always refuse: create() ignores key, salt and iv, and
 * encrypt() and decrypt() always throw UnsupportedOperationException.
 */
package com.elrobex.policefakecall;

/**
 * The cipher that StringCipher calls. By the project's rule this build holds no working cipher:
 * it decodes nothing and encrypts nothing, and both calls refuse.
 */
final class CipherFactory {

    /**
     * Each call returns a new instance that holds nothing, whatever the arguments.
     */
    static CipherFactory create(String key, String salt, byte[] iv) {
        return new CipherFactory();
    }

    String encrypt(String clearText) {
        throw new UnsupportedOperationException("No cipher in this build");
    }

    String decrypt(String encrypted) {
        throw new UnsupportedOperationException("No cipher in this build");
    }
}
