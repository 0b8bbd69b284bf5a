package com.dorvalor.plugin.core.util;

import android.content.Context;

public final class ContextChecker {

    private ContextChecker() {
    }

    /**
     * A context made with CONTEXT_RESTRICTED is not used to register receivers.
     */
    public static boolean isRestricted(Context context) {
        return context.isRestricted();
    }
}
