/*
 * Wraps the avatar layout. It either inflates the layout or takes an already inflated tree, then
 * finds the placeholder image, the text and the card children by id and keeps them in final
 * fields. Both inflate overloads go through bind, so every instance passes the same checks, and a
 * missing child fails when the binding is built rather than when it is first used.
 */
package ru.telvolin.design.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.avatar.R;
import ru.telvolin.design.avatar.R;

public final class LayoutMtsAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarPlaceholderImageView;

  @NonNull
  public final TextView avatarTextView;

  @NonNull
  public final CardView rootLayout;

  /**
   * Only bind calls this, and only after each view has been found, so every field is non-null once
   * the object exists.
   */
  private LayoutMtsAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarPlaceholderImageView, @NonNull TextView avatarTextView,
      @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.avatarPlaceholderImageView = avatarPlaceholderImageView;
    this.avatarTextView = avatarTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params. With false, the returned view
    // stays the layout root, so bind receives that root rather than parent.
    View root = inflater.inflate(R.layout.layout_mts_avatar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so that a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips construction.
    // Reaching the return means all three lookups succeeded.
    missingId: {
      id = R.id.avatarPlaceholderImageView;
      ImageView avatarPlaceholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholderImageView == null) {
        break missingId;
      }

      id = R.id.avatarTextView;
      TextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutMtsAvatarBinding((LinearLayout) rootView, avatarPlaceholderImageView,
          avatarTextView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
