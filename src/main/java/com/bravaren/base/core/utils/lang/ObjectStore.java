package com.bravaren.base.core.utils.lang;

import android.content.Context;

public final class ObjectStore {

    private static volatile Context sContext;

    private ObjectStore() {
    }

    /**
     * Keeps the application context, so no Activity is retained.
     */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Null until setContext has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
