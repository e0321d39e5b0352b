/*
 * Gives typed access to the payment-type dialog, which has a close image, a button holder, a
 * description and a title under a ConstraintLayout root. The inflate overloads build
 * R.layout.dialog_payment_type, optionally add it to a parent, and hand the root to bind. bind
 * resolves each child id in turn and throws naming the first one absent. Field names are
 * camel-case forms of the layout's snake-case ids, for example button_holder becomes buttonHolder.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;

public final class DialogPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerClose;

  /**
   * Holds only the container view. Whatever views sit inside it are reached through this
   * LinearLayout, not through separate fields.
   */
  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerClose, @NonNull LinearLayout buttonHolder,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.buttonHolder = buttonHolder;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's XML layout parameters are
    // not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets parent supply LayoutParams for the root, while
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_payment_type, parent, false);
    if (attachToParent) {
      // addView runs before bind. If a lookup then fails, the root is already inside parent when
      // the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The id R.id.banner_close backs the bannerClose field; the other ids below map to their
      // fields the same way.
      id = R.id.banner_close;
      AppCompatImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.button_holder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at the end. A differently typed root passes
      // every lookup and then throws ClassCastException here.
      return new DialogPaymentTypeBinding((ConstraintLayout) rootView, bannerClose, buttonHolder,
          tvDescription, tvTitle);
    }
    // For example, a missing tv_description stops the search before tv_title is checked, and only
    // tv_description's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
