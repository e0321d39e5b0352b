/*
 * Binds an inflated input layout to typed fields for its nine named child views: three icon
 * buttons, three text labels, an image icon, an edit text and a label container. Either inflate
 * overload builds the view tree from R.layout.layout_mts_input and passes its root to bind. bind
 * looks up each child by ID in a fixed order and hands them all to the private constructor. The
 * first lookup that returns null ends the chain with a NullPointerException naming that ID, so an
 * instance exists only when every child was found. The root itself must be a LinearLayout, because
 * bind casts it.
 */
package ru.telvolin.design.input.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.input.R;
import ru.telvolin.design.input.R;

public final class LayoutMtsInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton actionButton;

  @NonNull
  public final TextView bottomLabelTextView;

  @NonNull
  public final ImageView disabledInputIcon;

  @NonNull
  public final IconButton editButton;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView optionalLabelTextView;

  @NonNull
  public final IconButton stateButton;

  /**
   * A LinearLayout found among the root's descendants by ID, separate from the root itself.
   */
  @NonNull
  public final LinearLayout topLabelContainer;

  @NonNull
  public final TextView topLabelTextView;

  private LayoutMtsInputBinding(@NonNull LinearLayout rootView, @NonNull IconButton actionButton,
      @NonNull TextView bottomLabelTextView, @NonNull ImageView disabledInputIcon,
      @NonNull IconButton editButton, @NonNull AppCompatEditText editText,
      @NonNull TextView optionalLabelTextView, @NonNull IconButton stateButton,
      @NonNull LinearLayout topLabelContainer, @NonNull TextView topLabelTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomLabelTextView = bottomLabelTextView;
    this.disabledInputIcon = disabledInputIcon;
    this.editButton = editButton;
    this.editText = editText;
    this.optionalLabelTextView = optionalLabelTextView;
    this.stateButton = stateButton;
    this.topLabelContainer = topLabelContainer;
    this.topLabelTextView = topLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add getRoot to a view hierarchy.
   */
  @NonNull
  public static LayoutMtsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // searches the right view; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_mts_input, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after any break it still holds the ID that failed, for the
    // message below.
    missingId: {
      id = R.id.actionButton;
      IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomLabelTextView;
      TextView bottomLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelTextView == null) {
        break missingId;
      }

      id = R.id.disabledInputIcon;
      ImageView disabledInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabledInputIcon == null) {
        break missingId;
      }

      id = R.id.editButton;
      IconButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.optionalLabelTextView;
      TextView optionalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabelTextView == null) {
        break missingId;
      }

      id = R.id.stateButton;
      IconButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.topLabelContainer;
      LinearLayout topLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLabelContainer == null) {
        break missingId;
      }

      id = R.id.topLabelTextView;
      TextView topLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelTextView == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws a ClassCastException even when every
      // child was found.
      return new LayoutMtsInputBinding((LinearLayout) rootView, actionButton, bottomLabelTextView,
          disabledInputIcon, editButton, editText, optionalLabelTextView, stateButton,
          topLabelContainer, topLabelTextView);
    }
    // Reached only through a break; getResourceName turns the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
