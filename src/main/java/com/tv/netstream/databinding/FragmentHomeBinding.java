/*
 * Binds the home fragment layout, whose root is a StateHandlerView exposed both as rootView and as
 * stateHandler. inflate builds the tree and passes it to bind. bind requires recycler_home,
 * textView and view_pager_home beneath the root, keeps the recycler and the pager, and throws a
 * NullPointerException naming any id that is missing.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tv.netstream.R;
import com.tv.netstream.helpers.StateHandlerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final StateHandlerView rootView;

  @NonNull
  public final RecyclerView recyclerHome;

  /**
   * Same object as rootView; a child lookup cannot find the root itself, so bind takes it by cast
   * instead.
   */
  @NonNull
  public final StateHandlerView stateHandler;

  @NonNull
  public final ViewPager2 viewPagerHome;

  public FragmentHomeBinding(@NonNull StateHandlerView rootView,
      @NonNull RecyclerView recyclerHome, @NonNull StateHandlerView stateHandler,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.recyclerHome = recyclerHome;
    this.stateHandler = stateHandler;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_home;
      RecyclerView recyclerHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHome == null) {
        break missingId;
      }

      // The cast comes before the textView check. A root of another type therefore throws
      // ClassCastException even if later ids are missing.
      StateHandlerView stateHandler = (StateHandlerView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((StateHandlerView) rootView, recyclerHome, stateHandler,
          viewPagerHome);
    }
    // id is the last one tried, for example R.id.view_pager_home when only the pager is missing,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
