/*
 * Binds the player view layout, which inflate adds straight into a caller-supplied parent; that
 * parent then becomes the binding's root. bind checks that each required id exists beneath the
 * root and keeps nine child views as fields alongside it. Unlike the other inflate methods in this
 * package, there is no parentless overload and no attach flag: the layout's views always go into
 * the given ViewGroup. A missing id ends in a NullPointerException naming it.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.button.MaterialButton;
import com.tv.netstream.R;
import com.tv.netstream.helpers.CircularProgressBar;

public final class ExoPlayerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate or bind, not a view
   * built from this layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Filled from the btn_back id, as retryBtn is from btn_retry; field names do not always mirror
   * their ids.
   */
  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final ImageView bvIcon;

  @NonNull
  public final FrameLayout frameBrightVolume;

  @NonNull
  public final LinearLayout lyRetry;

  @NonNull
  public final ProgressBar pbPlayer;

  @NonNull
  public final CircularProgressBar progressBv;

  @NonNull
  public final TextView retryMsg;

  @NonNull
  public final View shutterView;

  /**
   * Takes the references as given; only bind ensures they were all found under one root.
   */
  public ExoPlayerViewBinding(@NonNull View rootView, @NonNull MaterialButton backBtn,
      @NonNull MaterialButton retryBtn, @NonNull ImageView bvIcon,
      @NonNull FrameLayout frameBrightVolume, @NonNull LinearLayout lyRetry,
      @NonNull ProgressBar pbPlayer, @NonNull CircularProgressBar progressBv,
      @NonNull TextView retryMsg, @NonNull View shutterView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.retryBtn = retryBtn;
    this.bvIcon = bvIcon;
    this.frameBrightVolume = frameBrightVolume;
    this.lyRetry = lyRetry;
    this.pbPlayer = pbPlayer;
    this.progressBv = progressBv;
    this.retryMsg = retryMsg;
    this.shutterView = shutterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the layout's views to parent,
    // and its return value is not needed. bind is given parent, so lookups search everything
    // parent holds, including any children it already had.
    inflater.inflate(R.layout.exo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first absent id stops the block. A later missing
      // id is reported only once the earlier ones are present.
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.bv_icon;
      ImageView bvIcon = ViewBindings.findChildViewById(rootView, id);
      if (bvIcon == null) {
        break missingId;
      }

      // exo_artwork and the other exo_ ids below get no field, but each must still be present for
      // bind to succeed.
      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      PlayerControlView exoController = ViewBindings.findChildViewById(rootView, id);
      if (exoController == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.frame_bright_volume;
      FrameLayout frameBrightVolume = ViewBindings.findChildViewById(rootView, id);
      if (frameBrightVolume == null) {
        break missingId;
      }

      id = R.id.loader_player;
      ImageView loaderPlayer = ViewBindings.findChildViewById(rootView, id);
      if (loaderPlayer == null) {
        break missingId;
      }

      id = R.id.ly_brightness;
      LinearLayout lyBrightness = ViewBindings.findChildViewById(rootView, id);
      if (lyBrightness == null) {
        break missingId;
      }

      id = R.id.ly_bv;
      LinearLayout lyBv = ViewBindings.findChildViewById(rootView, id);
      if (lyBv == null) {
        break missingId;
      }

      id = R.id.ly_retry;
      LinearLayout lyRetry = ViewBindings.findChildViewById(rootView, id);
      if (lyRetry == null) {
        break missingId;
      }

      id = R.id.ly_volume;
      LinearLayout lyVolume = ViewBindings.findChildViewById(rootView, id);
      if (lyVolume == null) {
        break missingId;
      }

      id = R.id.pb_player;
      ProgressBar pbPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      id = R.id.progress_bv;
      CircularProgressBar progressBv = ViewBindings.findChildViewById(rootView, id);
      if (progressBv == null) {
        break missingId;
      }

      id = R.id.retry_msg;
      TextView retryMsg = ViewBindings.findChildViewById(rootView, id);
      if (retryMsg == null) {
        break missingId;
      }

      id = R.id.shutter_view;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the same object the caller gave
      // to bind or inflate.
      return new ExoPlayerViewBinding(rootView, btnBack, btnRetry, bvIcon, frameBrightVolume,
          lyRetry, pbPlayer, progressBv, retryMsg, shutterView);
    }
    // Example: with everything present except retry_msg, id still holds R.id.retry_msg when the
    // block breaks, so the message ends with retry_msg's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
