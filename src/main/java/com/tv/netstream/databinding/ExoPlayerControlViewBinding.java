/*
 * Binds the player control layout to typed references. inflate builds the view tree from
 * exo_player_control_view and hands it to bind, which checks that each required child id is
 * present and keeps seven of those children as fields. The root is cast to FrameLayout and
 * returned by getRoot. Callers either inflate a fresh tree or call bind on one already inflated.
 * In both cases a missing id ends in a NullPointerException that names the id.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.chip.ChipGroup;
import com.tv.netstream.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adjustBtn;

  @NonNull
  public final ImageButton fullScreenBtn;

  @NonNull
  public final ImageButton pipBtn;

  @NonNull
  public final ImageButton playerBack;

  @NonNull
  public final ImageButton quality;

  @NonNull
  public final ChipGroup serversContainer;

  @NonNull
  public final ImageButton volumeBtn;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null and from the same tree.
   */
  public ExoPlayerControlViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView adjustBtn,
      @NonNull ImageButton fullScreenBtn, @NonNull ImageButton pipBtn,
      @NonNull ImageButton playerBack, @NonNull ImageButton quality,
      @NonNull ChipGroup serversContainer, @NonNull ImageButton volumeBtn) {
    this.rootView = rootView;
    this.adjustBtn = adjustBtn;
    this.fullScreenBtn = fullScreenBtn;
    this.pipBtn = pipBtn;
    this.playerBack = playerBack;
    this.quality = quality;
    this.serversContainer = serversContainer;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params, and addView below does the attaching. This way bind receives the
    // inflated root, not the parent that a true flag would make inflate return.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the last id
    // looked up, which is the one that was missing.
    int id;
    missingId: {
      id = R.id.adjust_btn;
      // findChildViewById searches beneath rootView, not rootView itself. It yields null when the
      // id is absent or rootView is not a ViewGroup.
      ImageView adjustBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustBtn == null) {
        break missingId;
      }

      // bottom_controller, like several ids below, gets no field, yet its absence still stops the
      // bind; the layout must contain every id checked here.
      id = R.id.bottom_controller;
      LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      // This cast has no check. A root that is not a FrameLayout throws ClassCastException here,
      // after the first two lookups have already passed.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_exo_rew_container;
      FrameLayout exoExoRewContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoExoRewContainer == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_ffwd_container;
      FrameLayout exoFfwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdContainer == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.full_screen_btn;
      ImageButton fullScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBtn == null) {
        break missingId;
      }

      id = R.id.pip_btn;
      ImageButton pipBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipBtn == null) {
        break missingId;
      }

      id = R.id.player_back;
      ImageButton playerBack = ViewBindings.findChildViewById(rootView, id);
      if (playerBack == null) {
        break missingId;
      }

      id = R.id.quality;
      ImageButton quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.servers_container;
      ChipGroup serversContainer = ViewBindings.findChildViewById(rootView, id);
      if (serversContainer == null) {
        break missingId;
      }

      id = R.id.servers_exo;
      LinearLayout serversExo = ViewBindings.findChildViewById(rootView, id);
      if (serversExo == null) {
        break missingId;
      }

      id = R.id.servers_scroller;
      HorizontalScrollView serversScroller = ViewBindings.findChildViewById(rootView, id);
      if (serversScroller == null) {
        break missingId;
      }

      id = R.id.timer_bar_ly;
      LinearLayout timerBarLy = ViewBindings.findChildViewById(rootView, id);
      if (timerBarLy == null) {
        break missingId;
      }

      id = R.id.volume_btn;
      ImageButton volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; of the views found, only these seven plus the
      // root are kept.
      return new ExoPlayerControlViewBinding(root, adjustBtn, fullScreenBtn,
          pipBtn, playerBack, quality, serversContainer, volumeBtn);
    }
    // Example: if exo_ffwd is absent, id still equals R.id.exo_ffwd. getResourceName turns it into
    // its full package:id/exo_ffwd form, and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
