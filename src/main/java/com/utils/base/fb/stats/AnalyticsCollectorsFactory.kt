package com.utils.base.fb.stats

import android.content.Context
import android.util.Log
import com.bravaren.base.core.stats.IStatsCollector
import com.bravaren.base.core.stats.IStatsCollectorFactory

/**
 * Gives the core Stats its collectors. Firebase Analytics is already sent by [Stats.onEvent], so
 * the core module's one collector writes each event with its params to the log.
 */
class AnalyticsCollectorsFactory : IStatsCollectorFactory {

    override fun createCollectors(context: Context): List<IStatsCollector> = listOf(
        IStatsCollector { _, eventId, params -> Log.i("CoreStats", "$eventId $params") }
    )
}
