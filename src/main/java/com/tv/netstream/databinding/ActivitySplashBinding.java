/*
 * Binds the activity_splash layout, whose root is a StateHandlerView, and its version TextView.
 * bind also requires an imageView child to be present, but keeps no reference to it. Both rootView
 * and stateHandlerView end up pointing at the same root object.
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

import com.tv.netstream.R;
import com.tv.netstream.helpers.StateHandlerView;

public final class ActivitySplashBinding implements BindingRoot {
  @NonNull
  public final StateHandlerView rootView;

  @NonNull
  public final StateHandlerView stateHandlerView;

  @NonNull
  public final TextView versionText;

  public ActivitySplashBinding(@NonNull StateHandlerView rootView,
      @NonNull StateHandlerView stateHandlerView, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.stateHandlerView = stateHandlerView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked only for presence: a missing imageView throws, but the found view is dropped after
      // this test.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        // Here id is assigned only on the failure path, just before each break, so the message
        // still names the missing view.
        id = R.id.imageView;
        break missingId;
      }

      // Not a child lookup: the root itself is cast, so a root of another type throws
      // ClassCastException before the version lookup.
      StateHandlerView stateHandlerView = (StateHandlerView) rootView;

      TextView versionText = ViewBindings.findChildViewById(rootView, R.id.version);
      if (versionText == null) {
        id = R.id.version;
        break missingId;
      }

      return new ActivitySplashBinding((StateHandlerView) rootView, stateHandlerView, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
