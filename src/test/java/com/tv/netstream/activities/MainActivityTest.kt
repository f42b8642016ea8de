/*
 * Exercises MainActivity against the local Backend: home list and slides, error and retry,
 * categories and the sports tab, search, back with the drawer, sharing and the ad banner. list
 * finds a RecyclerView in the navigation host's current fragment once that fragment matches the
 * controller's destination. titles waits until every adapter item is bound as a child. tab
 * switches bottom-navigation items and waits for the destination.
 */
package com.tv.netstream.activities

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.store.AdManager
import app.store.Failure
import app.store.Success
import com.tv.netstream.backend
import com.google.gson.Gson
import com.tv.netstream.App
import com.tv.netstream.R
import com.tv.netstream.forgetFileRoots
import com.tv.netstream.waitFor
import network.AppContext
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before fun useBackend() {
        AppContext.baseUrl = backend.url
        // Sharing produces a FileProvider URI, which would otherwise be resolved against roots
        // cached for an earlier test's data folder.
        forgetFileRoots()
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.list(id: Int): RecyclerView {
        var list: RecyclerView? = null
        // A fragment's view can exist before navigation settles. Matching the primary fragment's
        // class against the current destination keeps the helper from returning the list of the
        // screen being left.
        waitFor {
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
                .childFragmentManager.primaryNavigationFragment
            list = fragment?.view?.findViewById(id)
            list != null && (navController.currentDestination as FragmentNavigator.Destination).className == fragment!!.javaClass.name
        }
        return list!!
    }

    private fun RecyclerView.titles(): List<String> {
        // Requiring childCount to equal itemCount means every row is bound and laid out, so
        // reading child views by index covers the whole list.
        waitFor { adapter!!.itemCount > 0 && childCount == adapter!!.itemCount }
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.channel_title).text.toString() }
    }

    private fun MainActivity.tab(id: Int) {
        // Setting selectedItemId selects the item as a tap would; the wait then idles the looper
        // until the controller reports that destination.
        binding.bottomNavigation.selectedItemId = id
        waitFor { navController.currentDestination?.id == id }
    }

    @Test fun homeListsSlidesAndChannelsAndOpensThem() {
        val activity = launch()
        val home = activity.list(R.id.recycler_home)
        assertEquals(listOf("News One", "Movie One"), home.titles())
        val slides = activity.findViewById<ViewPager2>(R.id.view_pager_home)
        assertEquals(3, slides.adapter!!.itemCount)
        val spacing = activity.resources.getDimensionPixelSize(R.dimen.spacing_medium)
        // The first item decoration must give a row spacing_medium on all four sides.
        val offsets = Rect().also { home.getItemDecorationAt(0).getItemOffsets(it, home.getChildAt(0), home, RecyclerView.State()) }
        assertEquals(Rect(spacing, spacing, spacing, spacing), offsets)

        // Two formats: the chooser's second row opens format 1.
        home.getChildAt(0).performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Multiple links available", chooser.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        chooser.listView.performItemClick(null, 1, 1)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("news-one", player.getStringExtra("slug"))
        assertEquals(1, player.getIntExtra("format", -1))

        // Movie One has a single format, so a click starts PlayerActivity at once, with no
        // chooser.
        home.getChildAt(1).performClick()
        assertEquals("movie-one", shadowOf(activity).nextStartedActivity.getStringExtra("slug"))
        (slides.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        // Slide pages are children of ViewPager2's inner RecyclerView, and clicking the first page
        // opens the player for its link, news-one.
        assertEquals("news-one", shadowOf(activity).nextStartedActivity.getStringExtra("slug"))
    }

    @Test fun failedHomeLoadShowsTheErrorAndRetryReloads() {
        // Nothing is expected to listen on loopback port 1, so the home load fails with the
        // connection error that shows offline_error_txt.
        AppContext.baseUrl = "http://127.0.0.1:1/"
        val activity = launch()
        val errorText = activity.findViewById<TextView>(R.id.error_txt)
        waitFor { errorText.isShown }
        assertEquals(activity.getString(R.string.offline_error_txt), errorText.text)

        // The base URL is put back before retry, so the reload reaches the backend and the error
        // text hides again.
        AppContext.baseUrl = backend.url
        activity.findViewById<View>(R.id.retry_btn).performClick()
        assertEquals(listOf("News One", "Movie One"), activity.list(R.id.recycler_home).titles())
        assertFalse(errorText.isShown)
    }

    @Test fun categoriesOpenTheirChannelsAndSportsLoadOnce() {
        val activity = launch()
        activity.tab(R.id.catFragment)
        val cats = activity.list(R.id.recycler_channels)
        // Two categories are shown, and while they are, empty_error_txt reads All categories.
        waitFor { cats.childCount == 2 }
        assertEquals("All categories", activity.findViewById<TextView>(R.id.empty_error_txt).text)
        assertEquals("Live Movies", cats.getChildAt(1).findViewById<TextView>(R.id.cat_title).text)
        cats.getChildAt(1).performClick()
        // Clicking a category navigates to channelsFragment, whose list holds only that category's
        // channel, Movie One.
        waitFor { activity.navController.currentDestination?.id == R.id.channelsFragment }
        assertEquals(listOf("Movie One"), activity.list(R.id.recycler_channels).titles())

        activity.tab(R.id.sportsFragment)
        assertEquals(listOf("Sport One", "News One"), activity.list(R.id.recycler_channels).titles())
        // Leaving the sports tab and coming back must not load again. The very same Success object
        // stays in items, so assertSame fails if a reload stored a new one.
        val sports = activity.viewModel.items.value
        activity.tab(R.id.homeFragment)
        activity.tab(R.id.sportsFragment)
        assertTrue(sports is Success<*>)
        assertSame(sports, activity.viewModel.items.value)
        // Success and Failure compare by their contents, which is why equality alone could not
        // tell a reload from the kept state.
        assertEquals(Success((sports as Success<*>).value), sports)
        assertNotEquals(Failure(0), Failure(1))
    }

    @Test fun searchListsMatchingHomeAndSportsChannelsOnce() {
        val activity = launch()
        activity.tab(R.id.sportsFragment)
        activity.list(R.id.recycler_channels).titles()
        // Results include both home channels from status and sports items, so both have loaded
        // before a query is typed.
        waitFor { activity.viewModel.status.value is Success<*> }
        val search = activity.binding.toolbar.menu.findItem(R.id.search_btn)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("one", false)
        waitFor { activity.navController.currentDestination?.id == R.id.searchFragment }
        // With the query one, home channels come first, and News One, which is on both home and
        // sports, appears only once.
        assertEquals(listOf("News One", "Movie One", "Sport One"), activity.list(R.id.recycler_channels).titles())

        (search.actionView as SearchView).setQuery("new", false)
        assertEquals(listOf("News One"), activity.list(R.id.recycler_channels).titles())
        (search.actionView as SearchView).setQuery("nothing", false)
        waitFor { activity.findViewById<View>(R.id.search_error).isShown }
        // Typing stays on one search screen: back leads to where the search began.
        assertEquals(R.id.sportsFragment, activity.navController.previousBackStackEntry!!.destination.id)
    }

    @Test fun backClosesTheDrawerFirstAndShareSendsTheApk() {
        val activity = launch()
        activity.binding.rootView.openDrawer(GravityCompat.START, false)
        // With the drawer open, the first back only closes it and leaves the activity running;
        // only the second back finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(60) { // The drawer slides shut frame by frame.
            // Each 16 ms step runs posted work, and computeScroll moves the drawer's settling on,
            // so 60 steps allow about 960 ms to shut.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.binding.rootView.computeScroll()
        }
        assertFalse(activity.binding.rootView.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        shadowOf(activity).clickMenuItem(R.id.share_btn)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent. Stripping the last two path segments from its
        // EXTRA_STREAM URI must leave only the app's provider scheme and authority.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.tv.netstream.provider", uri.toString().substringBeforeLast('/').substringBeforeLast('/'))
    }

    @Test fun bannerFollowsTheSavedAds() {
        val app = App.instance
        // With no ads saved in preferences, the banner layout stays empty.
        assertEquals(0, launch().binding.bannerLayout.childCount)
        app.preferences.edit().putString("ads", """{"unity":{"enabled":false,"adId":"u","ad1":true,"ad2":true},""" +
            """"start":{"enabled":true,"adId":"s","ad1":true,"ad2":false}}""").apply()
        // AdManager is built again after the preferences change, so the next MainActivity reads
        // the new ads value. Only the entry with enabled true produces a banner view.
        app.adManager = AdManager(app.preferences, Gson(), app)
        val banner = launch().binding.bannerLayout
        assertEquals(1, banner.childCount)
        assertEquals("com.startapp.sdk.ads.banner.Banner", banner.getChildAt(0).javaClass.name)
    }
}
