/*
 * Binds the activity_update layout: a LinearLayout root holding update and website buttons, a
 * progress bar, and title, message, percent, progress and speed texts, plus a nested
 * ConstraintLayout. bind resolves all nine children in a fixed order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first absent child.
 * The layout is inflated unattached and added to the parent only on request.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import binding.BindingRoot;

import com.tv.netstream.R;

public final class ActivityUpdateBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final Button websiteButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout updateLayout;

  public ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button updateButton,
      @NonNull Button websiteButton, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull TextView percentText,
      @NonNull TextView progressText, @NonNull TextView speedText, @NonNull TextView titleText,
      @NonNull ConstraintLayout updateLayout) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.websiteButton = websiteButton;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.progressText = progressText;
    this.speedText = speedText;
    this.titleText = titleText;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
    // message after the block. Reordering these checks changes which ID is reported when several
    // are absent.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.btn_website;
      Button websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      id = R.id.message_txt;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The progress bar's ID is pb. Field names here differ from the IDs: titleText comes from tt
      // and updateLayout from update_ly.
      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.percent_txt;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.speed_txt;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update_ly;
      ConstraintLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityUpdateBinding((LinearLayout) rootView, updateButton, websiteButton,
          messageText, progressBar, percentText, progressText, speedText, titleText, updateLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name; for example, a missing
    // speed_txt is reported under that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
