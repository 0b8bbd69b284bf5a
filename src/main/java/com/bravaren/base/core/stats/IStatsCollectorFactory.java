package com.bravaren.base.core.stats;

import android.content.Context;

import java.util.List;

/**
 * Handed to Stats.init, which asks it once for the collectors every event goes to.
 */
public interface IStatsCollectorFactory {

    List<IStatsCollector> createCollectors(Context context);
}
