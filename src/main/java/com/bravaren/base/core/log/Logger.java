/*
 * Thin static wrappers over android.util.Log; String.valueOf turns a null message into the text
 * "null".
 */
package com.bravaren.base.core.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
