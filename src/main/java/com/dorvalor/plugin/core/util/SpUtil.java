/*
 * Reads and writes single strings in named SharedPreferences files opened in private mode.
 */
package com.dorvalor.plugin.core.util;

import android.content.Context;

public final class SpUtil {

    private SpUtil() {
    }

    public static void putString(Context context, String name, String key, String value) {
        // apply() queues the write and does not wait for it to reach disk.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String name, String key) {
        // Gives null when the key has never been written.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }
}
