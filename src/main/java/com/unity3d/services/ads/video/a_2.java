/*
 * Static helpers that wrap single Android platform calls: building a high-importance notification
 * channel, creating audio focus request builders from a focus gain or an existing request,
 * abandoning audio focus, setting a configuration's color mode and turning on unbuffered I/O
 * detection in a StrictMode thread policy, plus two calls passing a fixed value to a
 * VideoPlayerView's audio focus setter.
 */
package com.unity3d.services.ads.video;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

public abstract class a_2 {

    public static void C() {
    }

    public static void D(final VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }

    public static NotificationChannel d(final String name) {
        // The channel ID is fixed, so every channel built here shares one ID and only the
        // user-visible name differs.
        return new NotificationChannel(
            "rtstv",
            name,
            android.app.NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static AudioFocusRequest.Builder f(final int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder j(final AudioFocusRequest originalRequest) {
        return new AudioFocusRequest.Builder(originalRequest);
    }

    public static void q() {
    }

    public static void r(final Configuration configuration, final int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void s(final AudioManager audioManager, final AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void t(final StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
        threadPolicyBuilder.detectUnbufferedIo();
    }

    public static void v(final VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }
}
