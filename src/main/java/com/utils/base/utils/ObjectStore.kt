/*
 * Holds the application Context for code that has no Context of its own. setContext must run
 * before any read, or the lateinit access throws.
 */
package com.utils.base.utils

import android.content.Context

object ObjectStore {
    @Volatile
    private lateinit var mContext: Context

    val context: Context
        @JvmName("context") get() = mContext

    fun getContext(): Context = mContext

    fun setContext(context: Context){
        this.mContext = context.applicationContext;
    }

}
