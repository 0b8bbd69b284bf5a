/*
 * Tracks whether the app is in the foreground in one static flag. The flag is set on lifecycle
 * start and cleared on stop, and any caller can read it through the static getter.
 */
package com.bravaren.tools.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class CommonLifecycleObserver implements LifecycleObserver {

    /**
     * The field is volatile, so a read from any thread sees the latest lifecycle write; it is
     * false until the first start event arrives.
     */
    private static volatile boolean isAppForeground;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        isAppForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        isAppForeground = false;
    }

    public static boolean isForeground() {
        return isAppForeground;
    }
}
