package com.dorvalor.plugin.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class StringCodec {

    private StringCodec() {
    }

    /**
     * The lowercase hex SHA-256 of the UTF-8 bytes, so the same text always gives the same
     * 64-character action.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
