package com.bravaren.base.core.utils.io;

import java.io.Closeable;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Closes quietly: a null stream is skipped and a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
