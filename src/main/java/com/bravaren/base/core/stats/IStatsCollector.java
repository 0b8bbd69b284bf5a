package com.bravaren.base.core.stats;

import android.content.Context;

import java.util.Map;

/**
 * One destination for the events given to Stats.onEvent.
 */
public interface IStatsCollector {

    void onEvent(Context context, String eventId, Map<String, String> params);
}
