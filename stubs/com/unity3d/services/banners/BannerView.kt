// Stand-in for Unity Ads' banner (not served): load() fills it only when a test filled its
// placement with UnityAds.fill().
package com.unity3d.services.banners

import android.app.Activity
import android.widget.RelativeLayout
import com.unity3d.ads.UnityAds

class BannerView(activity: Activity, val placementId: String, size: UnityBannerSize) : RelativeLayout(activity) {
    var loaded = false
        private set

    fun load() {
        loaded = UnityAds.fills.remove(placementId)
    }
}

class UnityBannerSize(width: Int, height: Int)
