/*
 * Wraps the loading layout's ConstraintLayout root. inflate builds the tree, and bind requires a
 * pb progress bar beneath the root but keeps only the root. If pb is missing, bind throws a
 * NullPointerException that names it.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.netstream.R;

public final class LoadingLyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LoadingLyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params; addView does the attaching, so bind gets the
    // new root.
    View root = inflater.inflate(R.layout.loading_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required id; a layout without it never yields a binding.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The cast happens only after pb is found; a root of a different type throws
      // ClassCastException.
      return new LoadingLyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
