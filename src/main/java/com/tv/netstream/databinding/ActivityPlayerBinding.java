/*
 * Wraps the activity_player layout, whose root is itself a PlayerView with no child views bound,
 * so bind only checks and casts the root.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingRoot;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tv.netstream.R;

public final class ActivityPlayerBinding implements BindingRoot {
  @NonNull
  public final PlayerView rootView;

  public ActivityPlayerBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and yield a binding with a null root. The cast
    // below throws ClassCastException if the root is not a PlayerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlayerBinding((PlayerView) rootView);
  }
}
