/*
 * Decides where the app starts. After the package and installed-app checks it fetches Firebase
 * Remote Config, turns it into app data through loadConfig, and routes on the result held in the
 * view model's LiveData. A failure still opens MainActivity, and a success goes to ActionLambda
 * kind 9. The view model survives recreation, so the observer picks up a load started earlier.
 */
package com.tv.netstream.activities

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.store.Failure
import app.store.Initial
import app.store.Success
import app.netstream.callbacks.ActionLambda
import app.stream.SimpleLiveDataViewModel
import app.stream.loadConfig
import app.utils.showInstalledAppWarning
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.startapp.sdk.adsbase.StartAppAd
import com.tv.netstream.App
import com.tv.netstream.R
import com.tv.netstream.databinding.ActivitySplashBinding
import kotlin.system.exitProcess

class Splash : AppCompatActivity(R.layout.activity_splash) {

    val binding by viewBinding(ActivitySplashBinding::class.java)
    val viewModel by viewModels<SimpleLiveDataViewModel>()
    override
    fun onCreate(savedInstanceState: Bundle?) {
        StartAppAd.disableSplash()
        super.onCreate(savedInstanceState)

        binding.versionText.text = getString(R.string.version, "1.2")


        // A different package name ends the whole task and the process at once, before any check
        // or fetch.
        if ("com.tv.netstream" != packageName) {
            finishAffinity()
            exitProcess(0)
        }

        val packages = resources.getStringArray(R.array.packages)
        var installed = false

        // Stops at the first listed package that is installed and enabled. Its warning uses the
        // name at the same index in the names array, so both arrays must line up. A missing or
        // disabled package counts as not installed.
        for ((index, pkr) in packages.withIndex()) {
            installed = try {
                val ai = packageManager.getApplicationInfo(pkr, 0)
                if (ai.enabled) {
                    showInstalledAppWarning(this@Splash,
                        resources.getStringArray(R.array.names)[index]
                    )
                    true
                } else false
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
            if (installed) break
        }

        // If a listed app is found, the config is never fetched. The state then stays empty and
        // this screen never opens MainActivity.
        // A recreated screen keeps its view model's load (Initial while it runs) and fetches none.
        if (!installed && viewModel.value.value == null) {
            viewModel.value.value = Initial
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // 43200 seconds is twelve hours, the usual minimum gap between fetches.
            var fetchInterval = 43200L
            val preferences: SharedPreferences = App.instance.preferences
            // A pending push asks for an immediate refetch of the remote config
            if (preferences.getBoolean("PUSH_RC", false)) {
                // The flag is cleared before fetching, so only this one fetch skips the interval.
                preferences.edit().putBoolean("PUSH_RC", false).apply()
                fetchInterval = 0L
            }
            val settings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = fetchInterval
            }
            remoteConfig.setConfigSettingsAsync(settings)
            // loadConfig runs whether or not the fetch succeeded, because the complete listener
            // fires either way.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                viewModel.loadConfig(remoteConfig)
            }
        }

        viewModel.value.observe(this) {
            when (it) {
                is Failure -> {
                    Log.e("TAG", "error: ${it.type}")
                    startActivity(Intent(this, MainActivity::class.java))
                    // finish removes the splash, so going back from MainActivity does not return
                    // here.
                    finish()
                }
                // Initial means a fetch is still running, so nothing happens yet.
                Initial -> Unit
                // The app-data result routes on: update screen, a linked channel or MainActivity.
                is Success<*> -> ActionLambda(this, 9).invoke(it)

            }
        }
    }
}
