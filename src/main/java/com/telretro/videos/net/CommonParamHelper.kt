/*
 * Assembles the common query parameters sent with API requests: app, device, channel, logged-in
 * user, OS, screen, locale and advertising ID. Screen size is measured on the first call and
 * reused afterwards, while trace_id is a fresh random UUID on each call.
 */
package com.telretro.videos.net

import android.os.Build
import com.telretro.videos.account.LoginManager
import com.telretro.videos.util.ChannelUtils
import com.bravaren.base.core.beylaid.BeylaIdHelper
import com.utils.base.extension.getScreenHeight
import com.utils.base.extension.getScreenWidth
import com.utils.base.utils.DeviceHelper
import com.utils.base.utils.ObjectStore
import java.util.Locale
import java.util.UUID

object CommonParamHelper {

    private var mAppId : String = "com.telretro.videos"
    /**
     * -1 means not yet measured.
     */
    private var mScreenWidth: Int = -1
    private var mScreenHeight: Int = -1

    fun buildCommonParams() = HashMap<String, Any>().apply {
        put("app_id", mAppId)
        put("app_version", DeviceHelper.getVersionCode(ObjectStore.getContext()))
        put("beyla_id", BeylaIdHelper.getBeylaId())
        put("release_channel", ChannelUtils.channel)
        // User fields appear only when a user is set and the value is non-empty, so a logged-out
        // call omits user_id.
        LoginManager.userLiveData.value?.let {
            if (it.userId.isNotEmpty()) {
                put("user_id", it.userId)
            }
            if (!it.identityId.isNullOrEmpty()) {
                put("identity_id", it.identityId!!)
            }
        }
        put("os_type", "android")
        put("os_version", Build.VERSION.SDK_INT)
        if (mScreenWidth == -1) {
            mScreenWidth = getScreenWidth()
        }
        if (mScreenHeight == -1) {
            mScreenHeight = getScreenHeight()
        }
        put("screen_width", mScreenWidth)
        put("screen_height", mScreenHeight)
        put("trace_id", UUID.randomUUID().toString())
        // A US English default locale gives country "US" and lang "en".
        put("country", Locale.getDefault().country)
        put("lang", Locale.getDefault().language)
        val gaid = DeviceHelper.getGAID(ObjectStore.getContext())
        // A null advertising ID is sent as an empty string rather than left out.
        put("gaid", gaid ?: "")
    }
}
