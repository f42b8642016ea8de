package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import gb.AdMetadata;

/**
 * An interface for GMA SDK ad loaders.
 */
public interface d_2 {
    /**
     * Loads a banner ad into parentLayout with the given timeout and banner height, and reports
     * events to adHandler.
     */
    void a(final Context context, final RelativeLayout parentLayout, final AdMetadata adConfig,
                      final int sdkTimeoutSec, final int bannerHeight, final ScarBannerAdHandler adHandler);

    /**
     * Loads an interstitial ad.
     *
     * @param context The context used to load the ad.
     * @param adConfig The ad metadata.
     * @param adHandler The handler that receives the ad events.
     */
    void b(final Context context, final AdMetadata adConfig, final ScarInterstitialAdHandler adHandler);

    /**
     * Loads a rewarded ad for adConfig and reports events to adHandler.
     */
    void c(final Context context, final AdMetadata adConfig, final ScarRewardedAdHandler adHandler);

}
