/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string for empty
 * or null input, or when MD5 is unavailable.
 */
package com.bravaren.tools.core.algo;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {


    public static String md5(String content) {
        if (TextUtils.isEmpty(content)) return "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // on other platforms.
            byte[] result = digest.digest(content.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // 与运算
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                // Pads single-digit values so that each byte gives exactly two characters. For
                // example, byte 10 gives "a" and is written as "0a", and byte -1 becomes 255,
                // which gives "ff".
                if (str.length() == 1) {
                    sb.append("0").append(str);
                } else {
                    sb.append(str);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
