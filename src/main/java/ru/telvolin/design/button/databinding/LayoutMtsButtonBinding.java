/*
 * Binds the button layout: a FrameLayout root holding a text container, a label, an extra content
 * row and a progress view. Both inflate overloads produce the tree and hand it to bind. bind finds
 * each required child by id and stops with the missing id's name if one is absent. The rootLayout
 * field and the root are the same view.
 */
package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.button.R;
import ru.telvolin.design.button.R;

public final class LayoutMtsButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout additionalContent;

  @NonNull
  public final View progressBar;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after all lookups succeed. rootView and rootLayout receive the same
   * object.
   */
  private LayoutMtsButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout additionalContent, @NonNull View progressBar,
      @NonNull FrameLayout rootLayout, @NonNull LinearLayout textContainer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.additionalContent = additionalContent;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.textContainer = textContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing false keeps the returned view as the layout
    // root, so bind is handed that root.
    View root = inflater.inflate(R.layout.layout_mts_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so that a missing one can be reported by name.
    int id;
    // This is a labelled block: a break lands on the throw below with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.additionalContent;
      LinearLayout additionalContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, so it can never be missing. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutMtsButtonBinding((FrameLayout) rootView, additionalContent, progressBar,
          rootLayout, textContainer, textView);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
