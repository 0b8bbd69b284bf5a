/*
 * Sets up app-wide services: MMKV in attachBaseContext, which runs before onCreate, and then the
 * context that ObjectStore supplies to the resource and view helpers.
 */
package com.utils.base.app

import android.app.Application
import android.content.Context

import com.tencent.mmkv.MMKV
import com.utils.base.utils.ObjectStore

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ObjectStore.setContext(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MMKV.initialize(this)
    }

    // The application itself serves as the application context
    override fun getApplicationContext(): Context = this
}
