// Stand-in for VasDolly's helper (com.tencent.vasdolly:helper), which the registry does not serve.
// VasDolly reads a channel that its packer wrote into the signed APK; this build packs no APK and
// writes no channel, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {}

    /** The channel written into the app's package, or null where none was written. */
    public static String getChannel(Context context) {
        return null;
    }
}
