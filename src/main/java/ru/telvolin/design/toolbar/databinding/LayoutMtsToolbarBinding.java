/*
 * Wraps an inflated toolbar layout rooted in a LinearLayout and exposes the back button, left and
 * right labels, profile block, right items container, search view, and title and subtitle views.
 * inflate builds the tree and passes it to bind. bind resolves twelve children by id, one after
 * another, and leaves the labeled block at the first absent one. It calls the private constructor
 * only when all twelve are found. rootContainer is not a lookup but the root itself, so it and
 * getRoot() share one object. If a view of another class sits under the id for IconButton,
 * RoundButton or Search, it fails with ClassCastException when assigned.
 */
package ru.telvolin.design.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.RoundButton;
import ru.telvolin.design.Search;
import ru.telvolin.design.toolbar.R;
import ru.telvolin.design.toolbar.R;

public final class LayoutMtsToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton backButton;

  @NonNull
  public final TextView leftLabelTextView;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RoundButton profileImageView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView profilePhoneTextView;

  @NonNull
  public final LinearLayout rightItemsContainer;

  @NonNull
  public final TextView rightLabelTextView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Search searchView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutMtsToolbarBinding(@NonNull LinearLayout rootView, @NonNull IconButton backButton,
      @NonNull TextView leftLabelTextView, @NonNull ConstraintLayout profileContainer,
      @NonNull RoundButton profileImageView, @NonNull TextView profileNameTextView,
      @NonNull TextView profilePhoneTextView, @NonNull LinearLayout rightItemsContainer,
      @NonNull TextView rightLabelTextView, @NonNull LinearLayout rootContainer,
      @NonNull Search searchView, @NonNull LinearLayout titleContainer,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftLabelTextView = leftLabelTextView;
    this.profileContainer = profileContainer;
    this.profileImageView = profileImageView;
    this.profileNameTextView = profileNameTextView;
    this.profilePhoneTextView = profilePhoneTextView;
    this.rightItemsContainer = rightItemsContainer;
    this.rightLabelTextView = rightLabelTextView;
    this.rootContainer = rootContainer;
    this.searchView = searchView;
    this.titleContainer = titleContainer;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching is done below, so bind always receives the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mts_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, so only one missing id is ever reported even when several
    // views are absent.
    missingId: {
      id = R.id.backButton;
      IconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leftLabelTextView;
      TextView leftLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      RoundButton profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profilePhoneTextView;
      TextView profilePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneTextView == null) {
        break missingId;
      }

      id = R.id.rightItemsContainer;
      LinearLayout rightItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightItemsContainer == null) {
        break missingId;
      }

      id = R.id.rightLabelTextView;
      TextView rightLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after the first eight children have already been found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.searchView;
      Search searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as rootContainer.
      return new LayoutMtsToolbarBinding((LinearLayout) rootView, backButton, leftLabelTextView,
          profileContainer, profileImageView, profileNameTextView, profilePhoneTextView,
          rightItemsContainer, rightLabelTextView, rootContainer, searchView, titleContainer,
          toolbarSubtitle, toolbarTitle);
    }
    // getResourceName turns the id into package:type/entry form for the message. It throws
    // Resources.NotFoundException itself if the id is unknown to these resources. The failure is
    // thrown rather than returned, so callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
