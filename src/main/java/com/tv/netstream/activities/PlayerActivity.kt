/*
 * Runs a full-screen channel player. onCreate wires the view bindings, the gesture, volume and
 * control buttons, and an observer on the view model's channelState. onChannelSelected stops
 * playback, and onChannelSwitched starts it again from the view model's resolved stream URL,
 * adding DRM when the saved settings ask for it. One ExoPlayer serves the whole activity from
 * onCreate until onDestroy releases it, and the volume observer on system settings is removed at
 * the same point.
 */
package com.tv.netstream.activities

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.GestureDetector
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.player.BackPressLambda
import app.player.ChannelSelectionLambda
import app.player.DrmSessionManagerProvider
import app.player.GestureListener
import app.player.TouchDispatcher
import app.player.VolumeIconLambda
import app.player.VolumeToggleClickListener
import app.player.unlockOrientation
import app.store.ContentProtectionParser
import app.store.VolumeObserver
import app.stream.ChannelViewModel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.tencent.mmkv.MMKV
import com.tv.netstream.R
import com.tv.netstream.databinding.ActivityPlayerBinding
import com.tv.netstream.databinding.ExoPlayerControlViewBinding
import com.tv.netstream.databinding.ExoPlayerViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Plays the channel named by the extras `slug` and `format` (a server index). */
class PlayerActivity : AppCompatActivity() {
    lateinit var binding: ActivityPlayerBinding
    lateinit var playerBinding: ExoPlayerViewBinding
    lateinit var controllerBinding: ExoPlayerControlViewBinding
    lateinit var audioManager: AudioManager
    private lateinit var volumeObserver: ContentObserver
    private lateinit var player: ExoPlayer
    private val viewModel by viewModels<ChannelViewModel>()

    // The unrounded volume of a drag; -1 until the first drag reads the stream volume.
    @JvmField
    var volumeLevel = -1f
    @JvmField
    var overlayJob: Job? = null

    /**
     * Exposes the private view-model delegate to code outside the class; every caller gets the
     * same instance, scoped to this activity.
     */
    fun channelViewModel(): ChannelViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The PlayerView inflates exo_player_view into itself and its controller
        // exo_player_control_view, so both bind against the root.
        playerBinding = ExoPlayerViewBinding.bind(binding.root)
        controllerBinding = ExoPlayerControlViewBinding.bind(binding.root)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // One player serves the whole activity: it is attached to the PlayerView here and released
        // only in onDestroy, so each channel switch reuses it with a new media source.
        player = ExoPlayer.Builder(this).build()
        binding.rootView.player = player

        // Observing with this activity as owner delivers changes only while it is started and
        // drops the observer on destroy, so no manual removal is needed.
        viewModel.channelState.observe(this, ChannelSelectionLambda(this))
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressLambda(this))

        binding.root.setOnTouchListener(TouchDispatcher(GestureDetector(this, GestureListener(this, 0)), 0))

        val volumeIcon = VolumeIconLambda(this)
        // The icon is set from the current music volume before the observer exists, so it is
        // correct even if the volume never changes.
        volumeIcon(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        volumeObserver = VolumeObserver(this, Handler(mainLooper), volumeIcon)
        // Watches the whole Settings.System tree, descendants included, with callbacks on the main
        // looper; onDestroy unregisters it, so it cannot outlive the activity.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
        controllerBinding.volumeBtn.setOnClickListener(VolumeToggleClickListener(this, Ref.IntRef(), controllerBinding))

        playerBinding.retryBtn.setOnClickListener {
            playerBinding.lyRetry.visibility = View.GONE
            viewModel.loadChannel()
        }
        // Both on-screen back buttons go through the dispatcher, so they run the same
        // BackPressLambda as the system back key.
        playerBinding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        controllerBinding.playerBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        controllerBinding.fullScreenBtn.setOnClickListener {
            // Flips against the current orientation: landscape asks for portrait, and anything
            // else, including an undefined orientation, asks for landscape.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
            lifecycleScope.launch { unlockOrientation(this@PlayerActivity) }
        }
        // Picture-in-picture exists only from API 24, and the no-argument
        // enterPictureInPictureMode is deprecated, hence the version check and the suppression.
        @Suppress("DEPRECATION")
        controllerBinding.pipBtn.setOnClickListener { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) enterPictureInPictureMode() }
        // Steps through fit, fixed width, fixed height, fill and zoom.
        controllerBinding.adjustBtn.setOnClickListener { binding.rootView.resizeMode = (binding.rootView.resizeMode + 1) % 5 }
        controllerBinding.quality.setOnClickListener {
            // Lists only this player's video tracks, and a choice made in the dialog is applied to
            // this same player.
            TrackSelectionDialogBuilder(this, getString(R.string.quality), player, C.TRACK_TYPE_VIDEO).build().show()
        }
    }

    /** A server chip was checked: the current stream stops until the new one is resolved. */
    fun onChannelSelected() {
        player.stop()
    }

    /** Plays the view model's resolved stream; DASH manifests go through ContentProtectionParser. */
    fun onChannelSwitched() {
        // Without a resolved stream the player stays stopped, as onChannelSelected left it.
        val link = viewModel.streamUrl?.link ?: return
        val mmkv = MMKV.defaultMMKV()
        // inferContentType looks at the URL path, so only a link such as .../live.mpd takes the
        // DASH branch, while .../live.m3u8 goes to DefaultMediaSourceFactory.
        var factory: MediaSource.Factory = if (Util.inferContentType(Uri.parse(link)) == C.CONTENT_TYPE_DASH)
            // With a null default KID, an mp4protection element that lacks cenc:default_KID yields
            // no scheme data, as ContentProtectionParserTest shows.
            DashMediaSource.Factory(DefaultDataSource.Factory(this)).setManifestParser(ContentProtectionParser(null))
        else DefaultMediaSourceFactory(this)
        // A type-2 server saved its license URL and a tt above 0; other servers reset tt to 0.
        if (mmkv.getInt("tt", 0) > 0) {
            factory = factory.setDrmSessionManagerProvider(
                DrmSessionManagerProvider(HttpMediaDrmCallback(mmkv.getString("keyUrl", null), DefaultHttpDataSource.Factory())))
        }
        playerBinding.lyRetry.visibility = View.GONE
        // setMediaSource replaces whatever was loaded before, and prepare has to run before play
        // can start buffering.
        player.setMediaSource(factory.createMediaSource(MediaItem.fromUri(link)))
        player.prepare()
        player.play()
    }

    fun handleBackPress() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; after release the player must not be used
        // again.
        contentResolver.unregisterContentObserver(volumeObserver)
        player.release()
    }
}
