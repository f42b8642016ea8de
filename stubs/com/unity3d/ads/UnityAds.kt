// Stand-in for Unity Ads (not served): it never fills an ad by itself; a test's fill() makes the
// next load of a placement succeed. Calls are recorded for tests.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

object UnityAds {
    /** Game ids initialized, placements shown (each show call), placements a test filled. */
    @JvmField val gameIds = mutableListOf<String>()
    @JvmField val shows = mutableListOf<String>()
    @JvmField val fills = mutableListOf<String>()
    private val loaded = mutableListOf<String>()

    /** Test hook: the next load of this placement succeeds. */
    @JvmStatic
    fun fill(placementId: String) {
        fills += placementId
    }

    @JvmStatic
    fun initialize(context: Context, gameId: String) {
        gameIds += gameId
    }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        // Both load and show call their listener before returning; Unity Ads calls it later,
        // asynchronously.
        if (fills.remove(placementId)) {
            loaded += placementId
            listener.onUnityAdsAdLoaded(placementId)
        } else listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement $placementId")
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        shows += placementId
        if (loaded.remove(placementId)) {
            listener.onUnityAdsShowStart(placementId)
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
        } else listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement $placementId is not ready")
    }

    enum class UnityAdsLoadError { NO_FILL }

    enum class UnityAdsShowError { NOT_READY }

    /**
     * Unity Ads also reports SKIPPED; only COMPLETED arises here.
     */
    enum class UnityAdsShowCompletionState { COMPLETED }
}
