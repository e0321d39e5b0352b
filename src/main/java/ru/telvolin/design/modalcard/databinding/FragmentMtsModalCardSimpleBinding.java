/*
 * Binds the simple modal card layout, rooted in a FrameLayout, to typed fields for seven child
 * views: three Buttons, an ImageView, two TextViews and an inner LinearLayout. inflate builds the
 * tree from R.layout.fragment_mts_modal_card_simple and hands its root to bind. bind looks up each
 * child by ID in a fixed order and passes all of them to the private constructor. The first lookup
 * that returns null stops the chain with a NullPointerException naming that ID, so no instance
 * holds a missing view. Only the three-argument inflate exists, so every caller states the parent
 * and whether to attach.
 */
package ru.telvolin.design.modalcard.databinding;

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

import ru.telvolin.design.Button;
import ru.telvolin.design.modalcard.R;
import ru.telvolin.design.modalcard.R;

public final class FragmentMtsModalCardSimpleBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot; mtsRootLayout is a separate LinearLayout found
   * among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mtsModalCardCancelButton;

  @NonNull
  public final ImageView mtsModalCardDrawable;

  @NonNull
  public final Button mtsModalCardPrimaryButton;

  @NonNull
  public final Button mtsModalCardSecondaryButton;

  @NonNull
  public final TextView mtsModalCardText;

  @NonNull
  public final TextView mtsModalCardTitle;

  @NonNull
  public final LinearLayout mtsRootLayout;

  private FragmentMtsModalCardSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull Button mtsModalCardCancelButton, @NonNull ImageView mtsModalCardDrawable,
      @NonNull Button mtsModalCardPrimaryButton, @NonNull Button mtsModalCardSecondaryButton,
      @NonNull TextView mtsModalCardText, @NonNull TextView mtsModalCardTitle,
      @NonNull LinearLayout mtsRootLayout) {
    this.rootView = rootView;
    this.mtsModalCardCancelButton = mtsModalCardCancelButton;
    this.mtsModalCardDrawable = mtsModalCardDrawable;
    this.mtsModalCardPrimaryButton = mtsModalCardPrimaryButton;
    this.mtsModalCardSecondaryButton = mtsModalCardSecondaryButton;
    this.mtsModalCardText = mtsModalCardText;
    this.mtsModalCardTitle = mtsModalCardTitle;
    this.mtsRootLayout = mtsRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtsModalCardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own root for bind to search, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mts_modal_card_simple, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtsModalCardSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the view that was
    // not found.
    missingId: {
      id = R.id.mtsModalCardCancelButton;
      Button mtsModalCardCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardCancelButton == null) {
        break missingId;
      }

      id = R.id.mtsModalCardDrawable;
      ImageView mtsModalCardDrawable = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardDrawable == null) {
        break missingId;
      }

      id = R.id.mtsModalCardPrimaryButton;
      Button mtsModalCardPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardPrimaryButton == null) {
        break missingId;
      }

      id = R.id.mtsModalCardSecondaryButton;
      Button mtsModalCardSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardSecondaryButton == null) {
        break missingId;
      }

      id = R.id.mtsModalCardText;
      TextView mtsModalCardText = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardText == null) {
        break missingId;
      }

      id = R.id.mtsModalCardTitle;
      TextView mtsModalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardTitle == null) {
        break missingId;
      }

      id = R.id.mtsRootLayout;
      LinearLayout mtsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsRootLayout == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws a ClassCastException even though every
      // child was found.
      return new FragmentMtsModalCardSimpleBinding((FrameLayout) rootView,
          mtsModalCardCancelButton, mtsModalCardDrawable, mtsModalCardPrimaryButton,
          mtsModalCardSecondaryButton, mtsModalCardText, mtsModalCardTitle, mtsRootLayout);
    }
    // Reached only by a break; getResourceName turns the failed ID into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
