/*
 * Tests AdManager against SDK classes that record calls in static lists and counters. The ads JSON
 * saved in preferences decides which SDKs are started and which one each showAd call uses. The
 * last case checks the error objects built for a missing ad and for missing query data.
 */
package app.store

import android.app.Activity
import com.google.gson.Gson
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.tv.netstream.App
import com.unity3d.ads.UnityAds
import com.unity3d.scar.adapter.common.a_2
import com.unity3d.scar.adapter.common.b_2
import gb.AdMetadata
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app get() = App.instance
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Runs before and after every test, because the recorded calls are static and would otherwise
     * leak between cases.
     */
    @Before @After fun reset() {
        UnityAds.gameIds.clear(); UnityAds.shows.clear(); UnityAds.fills.clear()
        StartAppSDK.appIds.clear(); StartAppAd.shows = 0; StartAppAd.fills = 0
    }

    /**
     * Saves ads in which Unity serves only slot 2 and StartApp serves both slots; commit writes
     * synchronously, so the new AdManager reads the new JSON.
     */
    private fun manager(unity: Boolean) = app.preferences.edit().putString("ads",
        """{"unity":{"enabled":$unity,"adId":"game-1","ad1":false,"ad2":true},"start":{"enabled":true,"adId":"app-1","ad1":true,"ad2":true}}""")
        .commit().let { AdManager(app.preferences, Gson(), app) }

    /** Unity and StartApp show counts after each showAd call. */
    private fun AdManager.shows(calls: Int) = (1..calls).map { showAd(activity); UnityAds.shows.size to StartAppAd.shows }

    @Test fun unitySlot2ShowsEverySecondCallElseStartApp() {
        // The placement is filled before construction, so it is ready by the first showAd.
        UnityAds.fill("Interstitial_Android")
        val manager = manager(true)
        // Construction starts each enabled SDK once, with that network's adId.
        assertEquals(listOf("game-1"), UnityAds.gameIds)
        assertEquals(listOf("app-1"), StartAppSDK.appIds)
        // Ready: shown on the 2nd call; then not ready: StartApp on the 4th; a new fill loads on the 5th.
        assertEquals(listOf(0 to 0, 1 to 0, 1 to 0, 1 to 1), manager.shows(4))
        UnityAds.fill("Interstitial_Android")
        // Calls 5 and 6: the odd call shows nothing, and the even call finds the refill, bringing
        // Unity to 2 while StartApp stays at 1.
        assertEquals(listOf(1 to 1, 2 to 1), manager.shows(2))
        assertEquals(listOf("Interstitial_Android", "Interstitial_Android"), UnityAds.shows)
    }

    @Test fun startAppAloneShowsEveryCallAndNoSavedAdsDoNothing() {
        val start = manager(false)
        assertEquals(listOf<String>(), UnityAds.gameIds)
        // With Unity disabled, every call goes to StartApp, whose count rises 1, 2.
        assertEquals(listOf(0 to 1, 0 to 2), start.shows(2))

        reset()
        app.preferences.edit().remove("ads").commit()
        val none = AdManager(app.preferences, Gson(), app)
        // Without a saved setting, ads is null, showAd does nothing, and neither SDK is started.
        assertNull(none.ads)
        assertEquals(listOf(0 to 0, 0 to 0), none.shows(2))
        assertEquals(listOf<String>(), UnityAds.gameIds + StartAppSDK.appIds)
    }

    @Test fun scarErrorsCarryCodeAndMessage() {
        val meta = AdMetadata("place-1", "query-1")
        val notLoaded = a_2.a(meta)
        val noQuery = a_2.b(meta)
        assertEquals(b_2.AD_NOT_LOADED_ERROR, notLoaded.code)
        // The description names the placement id from the metadata.
        assertEquals("Cannot show ad that is not loaded for placement place-1", notLoaded.description)
        assertEquals(b_2.QUERY_NOT_FOUND_ERROR, noQuery.code)
        assertEquals("Missing queryInfoMetadata for ad place-1", noQuery.description)
        // The arguments keep this order: placement, query, then the description itself.
        assertArrayEquals(arrayOf<Any>("place-1", "query-1", noQuery.description), noQuery.errorArguments)
        assertEquals("GMA", notLoaded.getDomain())
    }
}
