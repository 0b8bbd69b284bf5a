/*
 * Reads the distribution channel once, on first access, and uses GOOGLEPLAY when none is found.
 */
package com.telretro.videos.util

import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.utils.base.utils.ObjectStore

object ChannelUtils {


    val channel: String by lazy {
        ChannelReaderUtil.getChannel(ObjectStore.getContext()) ?: "GOOGLEPLAY"
    }


}
