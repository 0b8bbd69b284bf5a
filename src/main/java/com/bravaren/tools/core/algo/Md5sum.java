/*
 * Hashes a file's contents with MD5 and returns the digest as uppercase hex. The file is streamed
 * in 1 KB reads. Any failure is logged as a warning and returns null.
 */
package com.bravaren.tools.core.algo;

import com.bravaren.base.core.log.Logger;
import com.bravaren.base.core.utils.io.StreamUtils;

import java.io.FileInputStream;
import java.security.MessageDigest;

public final class Md5sum {

    private Md5sum() {
    }

    /**
     * The argument goes straight to getMd5sum, which opens it as a file path.
     */
    public static String getUrlMD5(String url) {
        return getMd5sum(url);
    }

    private static final char[] HEX_DIGITS = { '0', '1', '2', '3',
        '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static String toHexString(byte[] raw) {
        StringBuilder sb = new StringBuilder(2 * raw.length);

        for (int i = 0; i < raw.length; ++i) {
            // The high nibble is written first, so 0xAB gives "AB" and each byte always gives two
            // characters.
            sb.append(HEX_DIGITS[(raw[i] & 0xF0) >>> 4]).append(
                HEX_DIGITS[raw[i] & 0x0F]);
        }

        return sb.toString();
    }

    public static String getMd5sum(String filePath) {
        int len = 0;
        byte[] buffer = new byte[1024];
        FileInputStream is = null;
        MessageDigest md;
        String md5;

        try {
            is = new FileInputStream(filePath);
            md = MessageDigest.getInstance("MD5");
            // The loop ends on -1 at end of file; only the bytes actually read are digested.
            while ((len = is.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            md5 = toHexString(md.digest());
        }catch(Exception e){
            Logger.w("Md5sum", "error:" + e);
            return null;
        }finally {
            // This runs on both success and failure; is is still null if the FileInputStream
            // constructor threw.
            StreamUtils.close(is);
        }
        return md5;
    }
}
