/*
 * Binds the icon button layout: a LinearLayout root whose children include an image, a text label
 * and a FrameLayout, all fetched by id. Both inflate overloads build the views and pass them to
 * bind. bind checks each child and throws an exception naming the first missing id.
 */
package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.button.R;
import ru.telvolin.design.button.R;

public final class LayoutMtsIconButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Only bind creates instances, using arguments it has already null-checked.
   */
  private LayoutMtsIconButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView label, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.label = label;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while parent still supplies layout
    // params, so bind gets the root it expects.
    View root = inflater.inflate(R.layout.layout_mts_icon_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsIconButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so that a missing one can be reported by name.
    int id;
    // Checks run in the order imageView, label, rootLayout. The first null breaks out of the block
    // and skips construction.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // Here rootLayout is a child found by id, so unlike the root it can be missing and is
      // checked.
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMtsIconButtonBinding((LinearLayout) rootView, imageView, label, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
