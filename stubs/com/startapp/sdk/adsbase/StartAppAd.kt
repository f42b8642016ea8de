// Stand-in for the StartApp SDK (not served): it never fills an ad by itself; a test raises
// fills to make the next shows succeed. Calls are recorded for tests.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppAd {
    @JvmField var shows = 0
    @JvmField var fills = 0

    /**
     * Empty here; StartApp's call turns its splash ad off.
     */
    @JvmStatic
    fun disableSplash() {
    }

    /** Counts the call; true when a filled ad was shown. */
    @JvmStatic
    fun showAd(context: Context): Boolean {
        shows++
        return (fills > 0).also { if (it) fills-- }
    }
}

object StartAppSDK {
    @JvmField val appIds = mutableListOf<String>()

    @JvmStatic
    fun init(context: Context, appId: String) {
        appIds += appId
    }
}
