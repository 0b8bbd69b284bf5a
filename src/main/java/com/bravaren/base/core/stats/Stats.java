package com.bravaren.base.core.stats;

import android.content.Context;

import com.bravaren.base.core.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Stats {

    private static final String TAG = "Stats";
    private static final List<IStatsCollector> sCollectors = new CopyOnWriteArrayList<>();

    private Stats() {
    }

    /**
     * Replaces the collectors with the ones the factory makes for the application context.
     */
    public static void init(Context context, IStatsCollectorFactory factory) {
        List<IStatsCollector> collectors = factory.createCollectors(context.getApplicationContext());
        sCollectors.clear();
        if (collectors != null) {
            sCollectors.addAll(collectors);
        }
    }

    /**
     * Each collector gets its own read-only copy of the params. Events before init are dropped,
     * and a failing collector does not stop the others.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        if (sCollectors.isEmpty()) {
            Logger.w(TAG, "not initialized, dropped: " + eventId);
            return;
        }
        for (IStatsCollector collector : sCollectors) {
            try {
                collector.onEvent(context, eventId, Collections.unmodifiableMap(
                        params == null ? new HashMap<String, String>() : new HashMap<>(params)));
            } catch (Exception e) {
                Logger.e(TAG, "collector failed: " + eventId, e);
            }
        }
    }
}
