/*
 * Holds decodedKey, set once at class load from decoder.decrypt on a fixed string.
 */
package com.elrobex.policefakecall;

public final class Constants {

  public static String decodedKey;

  static StringCipher decoder;

  static {
    decodedKey =  decoder.decrypt("NQijEyUfeLk2wJa1P0jn0vv0EcFNCbQ6Yl64EYsof6TkkpWkPU5E7ZLu+1WJHzt8");
;
  }
}
