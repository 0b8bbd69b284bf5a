/*
 * Supplies the common parameters that Stats adds to every event.
 */
package com.utils.base.fb.stats

interface StatsParamHelper {
    fun getCommonParams(): HashMap<String, String>
}
