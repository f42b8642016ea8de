/*
 * Binds the event_item layout, a MaterialCardView root holding a CircleImageView logo and two team
 * name TextViews. bind checks event_logo, teamA and teamB in that order and returns a binding only
 * when all three are present. Otherwise it throws a NullPointerException carrying the missing
 * view's resource name.
 */
package com.tv.netstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import binding.BindingRoot;

import com.google.android.material.card.MaterialCardView;
import com.tv.netstream.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EventItemBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircleImageView eventLogo;

  @NonNull
  public final TextView teamAText;

  @NonNull
  public final TextView teamBText;

  public EventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView eventLogo, @NonNull TextView teamAText,
      @NonNull TextView teamBText) {
    this.rootView = rootView;
    this.eventLogo = eventLogo;
    this.teamAText = teamAText;
    this.teamBText = teamBText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the error code, with id still
    // holding the failing ID. If teamA and teamB are both absent, only teamA is reported.
    missingId: {
      id = R.id.event_logo;
      CircleImageView eventLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo == null) {
        break missingId;
      }

      id = R.id.teamA;
      TextView teamAText = ViewBindings.findChildViewById(rootView, id);
      if (teamAText == null) {
        break missingId;
      }

      id = R.id.teamB;
      TextView teamBText = ViewBindings.findChildViewById(rootView, id);
      if (teamBText == null) {
        break missingId;
      }

      return new EventItemBinding((MaterialCardView) rootView, eventLogo, teamAText, teamBText);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
