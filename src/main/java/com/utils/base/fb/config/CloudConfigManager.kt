/*
 * Wraps Firebase Remote Config: init loads in-app defaults from a resource and starts a
 * fetch-and-activate, while the typed getters read whatever values are active at call time. The
 * setup calls are asynchronous and not awaited, so a getter called soon after init can still
 * return the defaults.
 */
package com.utils.base.fb.config

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object CloudConfigManager {
    private const val  TAG = "CloudConfigManager"

    private val mFirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }


    fun init(defaultConfigResId: Int) {
        acquireRemoteConfig(defaultConfigResId)
    }

    /**
     * set default configs and sync configurations from cloud.
     */
    private fun acquireRemoteConfig(defaultConfigResId: Int) {
        // The 6-second minimum fetch interval means a later fetch can reach the server again after
        // only 6 seconds instead of reusing cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(6)
                .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigResId)

        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnFailureListener {
                mFirebaseRemoteConfig.fetchAndActivate()
            }
    }

    fun getString(key: String): String {
        return mFirebaseRemoteConfig.getString(key)
    }

    fun getBoolean(key: String): Boolean {
        val value =  mFirebaseRemoteConfig.getBoolean(key)
        Log.d(TAG, "boolean value: $key $value")
        return value
    }

    fun getLong(key: String): Long {
        val value =  mFirebaseRemoteConfig.getLong(key)
        Log.d(TAG, "long value: $key $value")
        return value
    }


    fun getInt(key: String): Int {
        // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        val value =  mFirebaseRemoteConfig.getLong(key).toInt()
        Log.d(TAG, "int value: $key $value")
        return value
    }

}
