package com.ixverex.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AesCryptoTest {
    // What the app's server does: AES/ECB/PKCS5 with the key text zero-padded to 16 bytes, Base64 in lines
    private static String serverBody(String key, String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return Base64.getMimeEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void decryptsServerBodyWithShortKey() throws Exception {
        String json = "[{\"sv_pkg\":\"com.ixverex.wifi_fast\",\"sv_wa\":3,\"switch_wa\":true,\"note\":\"" + "x".repeat(80) + "\"}]";
        AesCrypto.setKey("k3y");
        assertEquals(json, AesCrypto.decrypt(serverBody("k3y", json) + "\n"));
    }

    @Test
    public void answersNullForBodyUnderAnotherKeyOrNoBody() throws Exception {
        AesCrypto.setKey("k3y");
        assertNull(AesCrypto.decrypt(serverBody("other", "{\"code\":1}")));
        assertNull(AesCrypto.decrypt(null));
    }
}
