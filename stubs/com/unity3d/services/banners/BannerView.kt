// Stand-in for Unity Ads' banner (not served): an empty view; it never fills an ad.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.RelativeLayout

class BannerView(activity: Activity, placementId: String, size: UnityBannerSize) : RelativeLayout(activity) {
    /**
     * Does nothing; Unity Ads' load requests a banner ad and reports to its listener.
     */
    fun load() {
    }
}

class UnityBannerSize(width: Int, height: Int)
