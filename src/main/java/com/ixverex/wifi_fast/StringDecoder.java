/*
 * Three entry points share one result: decodeString and decrypt forward to decode, which ignores
 * both arrays. Callers may therefore pass any bytes, and the result never depends on them.
 */
package com.ixverex.wifi_fast;

/**
 * Stand-in for the app's string decoder: the first commit hides its strings behind these calls and this
 * class decodes nothing. Every call answers the empty string; the hidden texts stay hidden.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
