/*
 * Binds the recycler fragment layout. inflate builds a tree whose root is a StateHandlerView, and
 * bind checks for empty_error_txt, recycler_channels and search_error beneath it, keeping all
 * three. The root is held twice, as rootView and as stateHandler. A missing id throws a
 * NullPointerException that names it.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.netstream.R;
import com.tv.netstream.helpers.StateHandlerView;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  public final StateHandlerView rootView;

  @NonNull
  public final TextView emptyErrorTxt;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final LinearLayout searchError;

  /**
   * Same object as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final StateHandlerView stateHandler;

  public FragmentRecyclerBinding(@NonNull StateHandlerView rootView,
      @NonNull TextView emptyErrorTxt, @NonNull RecyclerView recyclerChannels,
      @NonNull LinearLayout searchError, @NonNull StateHandlerView stateHandler) {
    this.rootView = rootView;
    this.emptyErrorTxt = emptyErrorTxt;
    this.recyclerChannels = recyclerChannels;
    this.searchError = searchError;
    this.stateHandler = stateHandler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching happens through addView, so bind
    // sees the fragment root, not parent.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_error_txt;
      TextView emptyErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorTxt == null) {
        break missingId;
      }

      id = R.id.recycler_channels;
      RecyclerView recyclerChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.search_error;
      LinearLayout searchError = ViewBindings.findChildViewById(rootView, id);
      if (searchError == null) {
        break missingId;
      }

      // Taken by cast only after all three child lookups pass, so a wrong root type shows up as
      // ClassCastException only once those children are found.
      StateHandlerView stateHandler = (StateHandlerView) rootView;

      return new FragmentRecyclerBinding((StateHandlerView) rootView, emptyErrorTxt, recyclerChannels, searchError, stateHandler);
    }
    // Example: if search_error is absent, id is R.id.search_error and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
