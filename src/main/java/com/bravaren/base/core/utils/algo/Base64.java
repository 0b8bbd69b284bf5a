package com.bravaren.base.core.utils.algo;

public final class Base64 {

    private Base64() {
    }

    /**
     * Standard Base64 with padding and no line breaks.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
