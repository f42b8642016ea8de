/*
 * Loads ad settings from the JSON stored under the "ads" preference, starts whichever of the Unity
 * and StartApp SDKs are enabled, and on each showAd call picks a network to show an interstitial.
 * LoadListener sets the shared adReady flag after a Unity load, and ShowListener clears it once a
 * show completes.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.tv.netstream.models.Ad;
import com.tv.netstream.models.Ads;
import com.unity3d.ads.UnityAds;

import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public boolean adReady;
    public int pendingCount;
    public final Ads ads;

    public AdManager(SharedPreferences prefs, com.google.gson.Gson gson, Context context) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(context, "context");
        String adsJson = prefs.getString("ads", null);
        // With no stored "ads" string, ads stays null and showAd does nothing.
        this.ads = adsJson == null ? null : gson.fromJson(adsJson, Ads.class);
        if (ads != null) {
            if (ads.getUnity().getEnabled()) {
                UnityAds.initialize(context, ads.getUnity().getAdId());
                UnityAds.load("Interstitial_Android", new LoadListener(this));
            }
            if (ads.getStart().getEnabled()) StartAppSDK.init(context, ads.getStart().getAdId());
        }
    }

    public static boolean isAdSlotEnabled(Ad ad, int slot) {
        // Slot 1 checks getAd1; any other number, such as the 2 that showAd passes, checks getAd2.
        return ad.getEnabled() && (slot == 1 ? ad.getAd1() : ad.getAd2());
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (ads != null) {
            if (isAdSlotEnabled(ads.getUnity(), 2)) {
                // An ad is shown only on every second call
                if (adReady) {
                    if (pendingCount > 0) {
                        pendingCount = 0;
                        UnityAds.show(activity, "Interstitial_Android", new ShowListener(this));
                    } else pendingCount++;
                } else {
                    // While no Unity ad is ready, every call requests another load and StartApp
                    // fills in on alternate calls: pendingCount goes from 0 to 1 with nothing
                    // shown, then resets from 1 to 0 and StartApp shows.
                    UnityAds.load("Interstitial_Android", new LoadListener(this));
                    if (pendingCount > 0) {
                        pendingCount = 0;
                        if (isAdSlotEnabled(ads.getStart(), 2)) StartAppAd.showAd(activity);
                    } else pendingCount++;
                }
            } else if (isAdSlotEnabled(ads.getStart(), 2)) StartAppAd.showAd(activity);
        }
    }
}
