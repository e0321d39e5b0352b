/*
 * Binds the swipeable button layout: a FrameLayout root that also serves as the background,
 * holding a child FrameLayout, an icon, a ProgressBar and a text found by id. Both inflate
 * overloads create the tree and defer to bind. bind checks the four children in order and throws
 * with the first missing id's name. Callers reach the root through either getRoot or
 * swipeableButtonBackground.
 */
package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.button.R;
import ru.telvolin.design.button.R;

public final class LayoutMtsSwipeableButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout swipeableButton;

  @NonNull
  public final FrameLayout swipeableButtonBackground;

  @NonNull
  public final ImageView swipeableButtonIcon;

  @NonNull
  public final ProgressBar swipeableButtonProgressBar;

  @NonNull
  public final TextView swipeableButtonText;

  /**
   * Only bind calls this. rootView and swipeableButtonBackground are the same object.
   */
  private LayoutMtsSwipeableButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout swipeableButton, @NonNull FrameLayout swipeableButtonBackground,
      @NonNull ImageView swipeableButtonIcon,
      @NonNull ProgressBar swipeableButtonProgressBar, @NonNull TextView swipeableButtonText) {
    this.rootView = rootView;
    this.swipeableButton = swipeableButton;
    this.swipeableButtonBackground = swipeableButtonBackground;
    this.swipeableButtonIcon = swipeableButtonIcon;
    this.swipeableButtonProgressBar = swipeableButtonProgressBar;
    this.swipeableButtonText = swipeableButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsSwipeableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsSwipeableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and parent still supplies layout
    // params, so bind is handed the root itself.
    View root = inflater.inflate(R.layout.layout_mts_swipeable_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsSwipeableButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so that a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out to the throw below, with id set to that lookup.
    missingId: {
      id = R.id.swipeableButton;
      FrameLayout swipeableButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeableButton == null) {
        break missingId;
      }

      // The background is the root itself rather than a looked-up child, so no id check applies. A
      // root of another type throws ClassCastException here, before the icon lookup.
      FrameLayout swipeableButtonBackground = (FrameLayout) rootView;

      id = R.id.swipeableButtonIcon;
      ImageView swipeableButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeableButtonIcon == null) {
        break missingId;
      }

      id = R.id.swipeableButtonProgressBar;
      // The lookup's generic result is cast to ProgressBar, so a view with this id of another
      // class throws ClassCastException at this assignment.
      ProgressBar swipeableButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeableButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.swipeableButtonText;
      TextView swipeableButtonText = ViewBindings.findChildViewById(rootView, id);
      if (swipeableButtonText == null) {
        break missingId;
      }

      return new LayoutMtsSwipeableButtonBinding((FrameLayout) rootView, swipeableButton,
          swipeableButtonBackground, swipeableButtonIcon, swipeableButtonProgressBar,
          swipeableButtonText);
    }
    // id still holds the failed lookup. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
