/*
 * Unity load callback for AdManager: a finished load sets adReady so the next showAd can show the
 * ad. A failed load changes nothing, so showAd keeps requesting loads.
 */
package app.store;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class LoadListener implements IUnityAdsLoadListener {
    public final AdManager adManager;

    public LoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        adManager.adReady = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {}
}
