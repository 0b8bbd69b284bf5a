/*
 * Produces a persistent device identifier and caches it in memory and in an MMKV instance named
 * "beyla_settings" under the key "beyla_id". On the first call it builds the value from the
 * Android ID with the prefix "a.", or from a dashless random UUID with the prefix "u." when the
 * Android ID is empty. ObjectStore's context must be set before that first call.
 */
package com.utils.base.utils

import android.provider.Settings
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import java.util.UUID

object BeylaIdCreator {
    private var mBeylaId: String? = null
    private val mmkv: MMKV

    init {
        mmkv =  MMKV.mmkvWithID("beyla_settings")
    }

    fun getBeylaId(): String {
        if (null != mBeylaId) {
            return mBeylaId!!
        }
        // Inside the lock the stored value is read again, so a caller that waited here gets the id
        // the first caller stored instead of making another one.
        synchronized(this) {
            mBeylaId = getIdFromPref("beyla_id").ifEmpty { null }
            if (TextUtils.isEmpty(mBeylaId)) {
                val androidId: String? = Settings.Secure.getString(ObjectStore.context.getContentResolver(), Settings.Secure.ANDROID_ID)
                var id = "a." + androidId
                if (TextUtils.isEmpty(androidId)) {
                    id = "u." + UUID.randomUUID().toString().replace("-", "")
                }
                putIdToPref("beyla_id", id)
                mBeylaId = id
            }
        }
        return mBeylaId!!
    }

    private fun getIdFromPref(key: String): String {
        return mmkv.getString(key, null) ?: ""
    }

    private fun putIdToPref(key: String, id: String) {
        mmkv.encode(key, id)
    }
}
