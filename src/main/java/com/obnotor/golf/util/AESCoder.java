/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under the fixed key constant, and
 * returns the ciphertext as single-line Base64.
 */
package com.obnotor.golf.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES(ECB/PKCS5)加密，结果Base64；密钥是占位值，由部署方换成服务器的密钥
 */
public class AESCoder {

    private static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * 加密
     */
    public static String jia(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // The input is read as UTF-8, and NO_WRAP keeps line breaks out of the Base64 text.
            // Any cipher failure is rethrown as an unchecked IllegalStateException.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
