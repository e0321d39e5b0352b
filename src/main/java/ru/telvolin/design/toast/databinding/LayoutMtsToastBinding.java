/*
 * Wraps an inflated toast layout whose root is a ConstraintLayout and exposes the icon, message,
 * title and titlesBlock views found under it. inflate builds the tree and hands it to bind. bind
 * checks each required child by id in turn and constructs the binding only when all four are
 * present. The container field is not looked up: bind casts the root itself, so container and
 * getRoot() return the same object.
 */
package ru.telvolin.design.toast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.toast.R;
import ru.telvolin.design.toast.R;

public final class LayoutMtsToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titlesBlock;

  private LayoutMtsToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView title, @NonNull LinearLayout titlesBlock) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.message = message;
    this.title = title;
    this.titlesBlock = titlesBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so root stays the layout's root view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mts_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlesBlock;
      LinearLayout titlesBlock = ViewBindings.findChildViewById(rootView, id);
      if (titlesBlock == null) {
        break missingId;
      }

      return new LayoutMtsToastBinding((ConstraintLayout) rootView, container, icon, message,
          title, titlesBlock);
    }
    // Reached only through a break, with id set to the first missing view. For example, an absent
    // title skips the titlesBlock check and reports the title id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
