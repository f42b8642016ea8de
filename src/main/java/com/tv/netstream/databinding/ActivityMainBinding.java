/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * inflate loads the layout without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind looks up each required child by ID and either returns a binding holding all of
 * them or throws. A binding therefore exists only when all five children were found.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import binding.BindingRoot;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.tv.netstream.R;

public final class ActivityMainBinding implements BindingRoot {
  /**
   * The root passed to bind, cast to DrawerLayout; bind throws ClassCastException if the root is
   * another type.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bannerLayout,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView navHostFragmentContainer,
      @NonNull NavigationView navigationView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bottomNavigation = bottomNavigation;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent, if given, only supplies layout parameters.
    // Attaching happens below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    // Lookups run in this order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.banner_ly;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bannerLayout, bottomNavigation,
          navHostFragmentContainer, navigationView, toolbar);
    }
    // getResourceName gives the full package:type/entry name for the ID, which goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
