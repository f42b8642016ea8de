/*
 * Hosts the app's navigation and top-level actions. onCreate wires the toolbar, bottom bar and
 * drawer to one NavController, starts the shared StatusViewModel loading, adds at most one banner
 * and sets how back presses are handled. Channel clicks go through onChannelClicked to openPlayer,
 * which starts PlayerActivity with a slug and a format index. Typing in the toolbar search writes
 * the text into the view model and opens the search screen. shareApp copies the installed APK into
 * the cache and offers it through a share chooser.
 */
package com.tv.netstream.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.netstream.callbacks.ActionLambda
import app.store.AdManager
import app.stream.StatusViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.startapp.sdk.ads.banner.Banner
import com.tv.netstream.App
import com.tv.netstream.R
import com.tv.netstream.databinding.ActivityMainBinding
import com.tv.netstream.models.ChannelItem
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.io.File

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    val binding by viewBinding(ActivityMainBinding::class.java)
    /**
     * Assigned in onCreate; onSupportNavigateUp, the back callback and the search listener all use
     * it, so none of them may run before onCreate.
     */
    lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration
    val viewModel by viewModels<StatusViewModel>()

    override
    fun onSupportNavigateUp(): Boolean {
        // True when the NavController went up or opened the drawer; otherwise the activity's
        // default up handling decides.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * format is an index into the channel's formats, not a format value; both values travel to
     * PlayerActivity as intent extras.
     */
    fun openPlayer(format: Int, slug: String) {
        val intent = Intent(this@MainActivity, PlayerActivity::class.java)
        intent.putExtra("slug", slug)
        intent.putExtra("format", format)
        startActivity(intent)
    }

    fun onChannelClicked(item: ChannelItem) {
        // With two or more formats the user picks one from a dialog, and its position becomes the
        // index, e.g. tapping the second of three passes 1; with one format or none, index 0 is
        // used.
        if (item.formats.size > 1) {
            AlertDialog.Builder(this@MainActivity).setTitle("Multiple links available")
                .setItems(item.formats.toTypedArray()) { _, which ->
                    openPlayer(which, item.slug)
                }.create().show()
        } else {
            openPlayer(0, item.slug)
        }
    }

    fun shareApp() {
        val ai: ApplicationInfo = applicationInfo
        val apkPath: String = ai.sourceDir
        val share = Intent(Intent.ACTION_SEND)
        share.type = "*/*"
        val original = File(apkPath)
        try {
            val tempFileDir = File("$cacheDir/ExtractedApk")
            // If the cache folder can't be made, or the file below can't be created, the method
            // returns without sharing.
            if (!tempFileDir.isDirectory) if (!tempFileDir.mkdirs()) return
            // The file name is the app label with spaces turned into underscores, e.g. a label "My
            // App" gives My_App.apk.
            val tempFile = File(
                "${tempFileDir.path}/${resources.getString(ai.labelRes).replace(" ", "_")}.apk"
            )
            if (!tempFile.exists()) if (!tempFile.createNewFile()) return
            // Overwrites any copy left by an earlier share, so the sent file matches the installed
            // APK.
            original.copyTo(tempFile, true)
            println("File copied.")
            // The authority is packageName plus ".provider" and must match a declared
            // FileProvider, or getUriForFile throws and the catch only prints the trace.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, "$packageName.provider", tempFile))
            startActivity(Intent.createChooser(share, "Share app via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host =
            supportFragmentManager.findFragmentById(binding.navHostFragmentContainer.id) as NavHostFragment
        navController = host.navController

        // At these three destinations the toolbar shows the drawer icon instead of an up arrow;
        // the fallback listener returns false when up can't navigate.
        appBarConfiguration =
            AppBarConfiguration.Builder(setOf(R.id.homeFragment, R.id.catFragment, R.id.sportsFragment))
                .setOpenableLayout(binding.rootView).setFallbackOnNavigateUpListener { false }.build()

        binding.run {
            setSupportActionBar(toolbar)
            NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
            NavigationUI.setupWithNavController(bottomNavigation, navController)
            NavigationUI.setupWithNavController(navigationView, navController)
            // This replaces the listener set just above, so tapping any drawer item shares the app
            // instead of navigating.
            navigationView.setNavigationItemSelectedListener {
                shareApp()
                true
            }
        }

        // The shared view model loads home and sports now, so search finds their channels.
        viewModel.fetchIfNeeded()

        val adManager = App.instance.adManager
        val bannerLy: ViewGroup = binding.bannerLayout
        val wsIp = adManager.ads
        wsIp?.let {
            // The first ad network's slot takes precedence; the second is tried only when the
            // first is off, and without any ads config no banner is added.
            if (AdManager.isAdSlotEnabled(wsIp.unity, 1)) {
                val bannerView = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
                bannerLy.addView(bannerView)
                bannerView.load()
            } else if (AdManager.isAdSlotEnabled(wsIp.start, 1)) {
                bannerLy.addView(Banner(this))
            }
        }

        onBackPressedDispatcher.addCallback {
            // When navigateUp fails, as at the start destination, back closes an open drawer, else
            // the activity.
            if (!navController.navigateUp()) {
                ActionLambda(this@MainActivity, 7).invoke(null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val searchItem = menu.findItem(R.id.search_btn)
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // While search is expanded the toolbar shows a back arrow; the settings icon
                // returns when search collapses.
                binding.toolbar.navigationIcon = binding.root.context.getDrawable(R.drawable.arrow_left_s)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.toolbar.navigationIcon = binding.root.context.getDrawable(R.drawable.settings)
                return true
            }
        })
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting does nothing more, because every keystroke has already opened the
                // search screen.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every text change navigates to the search screen with the current text,
                // including an empty string when the field is cleared; an open search screen is
                // replaced, not stacked.
                viewModel.searchQuery.value = newText
                val bundle = Bundle()
                bundle.putString("query", newText)
                navController.navigate(R.id.searchFragment, bundle, NavOptions.Builder().setLaunchSingleTop(true).build())
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_btn) {
            shareApp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
