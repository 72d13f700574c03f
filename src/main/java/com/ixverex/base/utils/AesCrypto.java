/*
 * Holds one process-wide key set through setKey and uses it in decrypt. decrypt trims the body,
 * Base64-decodes it with the MIME decoder (which tolerates line breaks), decrypts it and reads the
 * bytes as UTF-8.
 */
package com.ixverex.base.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the app servers' bodies: Base64 text of AES/ECB/PKCS5Padding ciphertext. The key is the text given to
 * {@link #setKey} in UTF-8, zero-padded to the next AES key size (16, 24 or 32 bytes; longer keys are cut at 32).
 */
public final class AesCrypto {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static byte[] key = keyBytes("");

    private AesCrypto() {
    }

    public static void setKey(String text) {
        key = keyBytes(text == null ? "" : text);
    }

    /**
     * Example: a 20-byte key is longer than 16 but no longer than 24, so it is copied into 24
     * bytes with 4 trailing zeros; a 40-byte key keeps only its first 32 bytes.
     */
    static byte[] keyBytes(String text) {
        byte[] raw = text.getBytes(StandardCharsets.UTF_8);
        int size = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return Arrays.copyOf(raw, size);
    }

    /** The plain text of a server body, or null when there is no body or it does not decrypt. */
    public static String decrypt(String body) {
        if (body == null) {
            return null;
        }
        // Any failure, such as bad Base64, a wrong key or bad padding, is logged through AppPrefs
        // and returns null, the same as a null body.
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(body.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppPrefs.log("AesCrypto", e);
            return null;
        }
    }
}
