/*
 * Encrypts a UTF-8 string with DES in ECB mode with PKCS5 padding and returns the ciphertext as
 * single-line Base64.
 */
package com.dorrito.supplychain.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（ECB/PKCS5Padding，密钥取前 8 字节，结果 Base64），用于支付订单数据
 */
public class DES {

    public static String encode(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            // Padding rounds the input up to whole 8-byte blocks: 10 input bytes become 16 cipher
            // bytes, which encode to 24 Base64 characters.
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // A key shorter than 8 bytes is rejected by DESKeySpec and ends up here, together with
            // every other checked failure, as an unchecked exception.
            throw new IllegalArgumentException("DES encode failed", e);
        }
    }
}
