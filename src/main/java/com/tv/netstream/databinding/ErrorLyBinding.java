/*
 * Binds the error_ly layout: a LinearLayout root with an error title and text and cancel and retry
 * buttons. bind resolves cancel_btn, error_title, error_txt and retry_btn in that order and throws
 * a NullPointerException naming the first one absent. A returned binding therefore always holds
 * all four views.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import binding.BindingRoot;

import com.google.android.material.button.MaterialButton;
import com.tv.netstream.R;

public final class ErrorLyBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton retryButton;

  public ErrorLyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull TextView errorTitle, @NonNull TextView errorText,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorTitle = errorTitle;
    this.errorText = errorText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent contributes layout parameters only. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.error_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLyBinding bind(@NonNull View rootView) {
    // Each ID is written to id before its lookup, so breaking out of the labeled block leaves the
    // failing ID behind. Example: a layout lacking error_txt passes the first two checks and
    // breaks with id equal to R.id.error_txt.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only once every child is found; another root type throws
      // ClassCastException.
      return new ErrorLyBinding((LinearLayout) rootView, cancelButton, errorTitle, errorText,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
