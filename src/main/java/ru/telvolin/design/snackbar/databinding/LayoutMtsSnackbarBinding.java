/*
 * Wraps an inflated snackbar layout as a LinearLayout root plus its button, divider, icon, icon
 * container and message views. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by id and only then calls the private constructor, so a binding either
 * holds every required view or is never created. Callers may also call bind directly on a view
 * tree they inflated themselves.
 */
package ru.telvolin.design.snackbar.databinding;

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

import ru.telvolin.design.snackbar.R;
import ru.telvolin.design.snackbar.R;

public final class LayoutMtsSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView message;

  private LayoutMtsSnackbarBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull View divider, @NonNull ImageView icon, @NonNull FrameLayout iconContainer,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and attaching is done by hand below. This keeps root as the layout's own root
    // view, not the parent that inflate returns on attach. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_mts_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsSnackbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException at this point.
      return new LayoutMtsSnackbarBinding((LinearLayout) rootView, button, divider, icon,
          iconContainer, message);
    }
    // Reached only through a break, with id still naming the absent view. For example, a missing
    // message reports the resource name of R.id.message, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
