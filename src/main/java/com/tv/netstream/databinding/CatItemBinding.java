/*
 * Binds the cat_item layout, whose root is a ConstraintLayout with no children referenced, so bind
 * only validates and casts the root.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

import com.tv.netstream.R;

public final class CatItemBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  public CatItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; a null would otherwise pass the cast and produce a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatItemBinding((ConstraintLayout) rootView);
  }
}
