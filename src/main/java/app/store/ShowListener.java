/*
 * Unity show callback for AdManager that clears adReady once a show completes, so the next showAd
 * requests a fresh load. Clicks, starts and failures are ignored, so a failed show leaves adReady
 * true.
 */
package app.store;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ShowListener implements IUnityAdsShowListener {
    public final AdManager adManager;

    public ShowListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        adManager.adReady = false;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

    @Override
    public final void onUnityAdsShowStart(String placementId) {}
}
