/*
 * Binds the channel_item layout, a MaterialCardView root containing an image and a title. bind
 * looks up channel_img and then channel_title, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException with the resource name of the first missing view.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import binding.BindingRoot;

import com.google.android.material.card.MaterialCardView;
import com.tv.netstream.R;

public final class ChannelItemBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelTitle;

  public ChannelItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView channelImage,
      @NonNull TextView channelTitle) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelTitle = channelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, supplies only layout parameters; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after break missingId it holds the ID of the child that
    // was not found. If both are missing, channel_img is reported.
    int id;
    missingId: {
      id = R.id.channel_img;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException, after both
      // children were found.
      return new ChannelItemBinding((MaterialCardView) rootView, channelImage, channelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
