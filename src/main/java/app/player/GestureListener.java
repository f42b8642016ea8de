/*
 * Handles gestures in one of two roles, chosen by kind. With kind 0 the target is the player
 * activity: a tap toggles the player controls, and a steep drag away from the top and bottom edges
 * changes the media volume on the right half or the window brightness on the left half, then shows
 * a percentage overlay. Any other kind treats the target as a TapHandler whose listener is invoked
 * with its state on each touch down. In that mode, scroll and tap-up fall back to the default
 * behaviour.
 */
package app.player;

import android.content.res.Resources;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tv.netstream.activities.PlayerActivity;

import app.internal.Checks;
import app.touch.TapHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Every callback switches on this value: 0 means player gestures, and any other value means
     * tap-handler mode.
     */
    public final int kind;
    /**
     * Cast according to kind, to a PlayerActivity for 0 and to a TapHandler otherwise; a mismatch
     * fails with ClassCastException.
     */
    public final Object target;

    public  GestureListener(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        switch(this.kind) {
            case 0: {
                Checks.checkParameter((Object)event, "e");
                // Player mode claims every down event.
                return true;
            }
            default: {
                Checks.checkParameter((Object)event, "e");
                TapHandler doubleTap = (TapHandler)this.target;
                // The tap handler's listener is notified on each down before the default handling,
                // which returns false.
                doubleTap.listener.invoke(doubleTap.state());
                return super.onDown(event);
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float scrollX, float scrollY) {
        switch(this.kind) {
            case 0: {
                // When e1 is null the drag counts as starting at (0, 0), which falls inside the
                // top edge band, so the scroll is ignored.
                float startY = e1 != null ? e1.getY() : 0.0F;
                float startX = e1 != null ? e1.getX() : 0.0F;
                Checks.checkParameter((Object)e2, "e2");
                PlayerActivity activity = (PlayerActivity)this.target;
                PlayerView playerView = activity.getBinding().rootView;
                Checks.checkValue((Object)playerView, "getRoot(...)");
                Resources resources = activity.getResources();
                // The edge band is 64 dp converted to pixels. At density 2.0 that is 128 px, so
                // drags starting in the top or bottom 128 px are ignored.
                int edgePx = (int)(64 * resources.getDisplayMetrics().density);
                boolean isTopPart = startY < edgePx;
                boolean isBottomPart = startY > playerView.getMeasuredHeight() - edgePx;
                // With scrollX 10, a scrollY of 15 gives a ratio of 1.5 and is rejected, while a
                // scrollY of 30 gives 3 and goes ahead. With scrollX 0 the ratio is infinite, or
                // NaN if both are 0, and either fails the comparison, so such a scroll goes ahead.
                boolean isVerticalGesture = Math.abs(scrollY / scrollX) < 2.0F;

                // Ignore scrolls near the top or bottom edge and mostly horizontal ones
                if(isTopPart || isBottomPart || isVerticalGesture) {
                    return false;
                }

                // The drag is scaled so that moving over 66% of the view height changes the level
                // by the full range. For a height of 1000, a scrollY of 66 gives 0.1. scrollY is
                // positive when the finger moves up, so upward drags raise the level.
                float delta = scrollY / (playerView.getMeasuredHeight() * 0.66F);
                // A start beyond half the measured width controls volume, and the left half
                // controls brightness.
                boolean isRightSide = (int)startX > playerView.getMeasuredWidth() / 2;
                if(isRightSide) {
                    AudioManager audioManager = activity.audioManager;
                    if(audioManager == null) {
                        Checks.throwUninitialized("audioManager");
                        throw null;
                    }

                    float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // A volumeLevel of -1 means no fractional level is held yet, so it is seeded
                    // from the current stream volume. After that it accumulates the fractional
                    // steps that the integer stream volume would lose.
                    if(activity.volumeLevel == -1.0F) {
                        activity.volumeLevel = currentVolume;
                    }

                    AudioManager audioManager2 = activity.audioManager;
                    if(audioManager2 == null) {
                        Checks.throwUninitialized("audioManager");
                        throw null;
                    }

                    int maxVolume = audioManager2.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // With a max of 15 and a delta of 0.1, 1.5 is added to volumeLevel. The sum is
                    // truncated to an int and capped at max, and the cap applies to the value
                    // sent, not to the stored volumeLevel.
                    int newVolume = Math.min((int)(activity.volumeLevel += (float)maxVolume * delta), maxVolume);
                    AudioManager audioManager3 = activity.audioManager;
                    if(audioManager3 == null) {
                        Checks.throwUninitialized("audioManager");
                        throw null;
                    }

                    // Flags of 0 set the volume without the system's own volume UI, leaving the
                    // feedback to the overlay.
                    audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                    // A volume of 7 out of 15 gives 46 percent after truncation.
                    int volumePercent = (int)((double)newVolume / maxVolume * 100.0D);
                    // The previous overlay job is cancelled before a new one starts, so only the
                    // latest overlay runs. The new job is stored so the next scroll can cancel it
                    // in turn.
                    Job job = activity.overlayJob;
                    if(job != null) {
                        job.cancel(null);
                    }

                    // The true argument marks this overlay as volume.
                    activity.overlayJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeOverlayCoroutineKt.volumeOverlay(activity, true, volumePercent, continuation));
                    return true;
                }

                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // A window without its own level (-1) starts from the system brightness (0 to 255).
                float current = lp.screenBrightness >= 0.0F ? lp.screenBrightness
                        : Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255.0F;
                // Clamped to the window's range of 0 to 1; a current 0.95 plus a delta of 0.1
                // gives 1.0.
                float brightness = current + delta;
                if(brightness < 0.0F) {
                    brightness = 0.0F;
                }
                else if(brightness > 1.0F) {
                    brightness = 1.0F;
                }

                lp.screenBrightness = brightness;
                // The new level applies only to this window, through its layout attributes, not to
                // the system setting.
                activity.getWindow().setAttributes(lp);
                // A brightness of 0.456 rounds to 46 percent.
                int brightnessPercent = MathKt.roundToInt(lp.screenBrightness * 100);
                Job job = activity.overlayJob;
                if(job != null) {
                    job.cancel(null);
                }

                // The false argument marks this overlay as brightness.
                activity.overlayJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeOverlayCoroutineKt.volumeOverlay(activity, false, brightnessPercent, continuation));
                return true;
            }
            default: {
                return super.onScroll(e1, e2, scrollX, scrollY);
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        switch(this.kind) {
            case 0: {
                Checks.checkParameter((Object)event, "e");
                PlayerActivity activity = (PlayerActivity)this.target;
                PlayerView playerView = activity.getBinding().rootView;
                if(!playerView.isControllerVisible()) {
                    playerView.showController();
                }
                else {
                    playerView.hideController();
                }

                return true;
            }
            default: {
                Checks.checkParameter((Object)event, "e");
                return super.onSingleTapUp(event);
            }
        }
    }
}
