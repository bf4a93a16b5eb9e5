/*
 * Turns a string into the 32-character lowercase hex form of its MD5 digest, in two ways. md5 maps
 * each byte's two halves through a lookup table and returns null on any failure. md5_default
 * formats each byte with Integer.toHexString, pads it to two digits and lets
 * NoSuchAlgorithmException escape. Both hash bytes taken in the platform default charset, so they
 * give the same result for the same input.
 */
package com.dorrito.supplychain.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    public static void main(String[] args) {
        // Prints the hash of the hash of "admin", applying md5 twice.
        System.out.println(md5(md5("admin")));
    }

    /**
     * 加密
     */
    public static final String md5(String p_passwd) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] strTemp = p_passwd.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Shift binds tighter than &, and the mask drops the sign bits a negative byte
                // carries; for byte -1 both halves become 15, giving "ff".
                str[k++] = hexDigits[byte0 >> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * md5方式
     */
    public static String md5_default(String text) throws NoSuchAlgorithmException {
        // 加密后的16进制字符
        StringBuilder md5StrBuff = new StringBuilder();
        // 加密方式
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(text.getBytes());
        byte[] digest = md5.digest();
        for (int i = 0; i < digest.length; i++) {
            // toHexString drops the leading zero, so byte 0x0A yields "a" and is padded to "0a" to
            // keep two digits per byte.
            if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & digest[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & digest[i]));
            }
        }

        return md5StrBuff.toString();
    }
}
