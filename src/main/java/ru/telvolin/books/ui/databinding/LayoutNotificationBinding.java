/*
 * Binds a notification layout made of an icon, a spacer, an action label, a message and a title.
 * Content is inflated into a caller-supplied parent, and that parent becomes the root, so getRoot
 * returns the caller's container. bind checks ivIcon, spacer, tvAction, tvMessage and tvTitle in
 * that order and stops at the first one missing.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed as plain View, so a view of any class under the spacer id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutNotificationBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull View spacer, @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spacer = spacer;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because content must be merged into an existing container, and
    // the annotation does not enforce that at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching through the two-argument inflate puts the layout's views directly under parent;
    // the returned view is not needed.
    inflater.inflate(R.layout.layout_notification, parent);
    // The binding is built against parent, the same container the content was just added to.
    return bind(parent);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If tvAction and tvTitle are both absent, the search stops at tvAction, and the exception
      // names tvAction alone.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views are found before construction, so no field of the returned binding is null.
      return new LayoutNotificationBinding(rootView, ivIcon, spacer, tvAction, tvMessage, tvTitle);
    }
    // getResourceName converts the last id tried, the one that failed, into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
