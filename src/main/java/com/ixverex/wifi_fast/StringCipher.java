/*
 * Forwards decrypt straight to StringDecoder.decode with the same arguments, so both always give
 * identical results.
 */
package com.ixverex.wifi_fast;

/**
 * Stand-in for the app's second string cipher: it decrypts nothing. Every call answers the empty string;
 * the hidden texts stay hidden.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
