/*
 * Binds the expanded payment notification layout, which has seven required children under a
 * LinearLayout root: a LinearLayout button container, an ImageView, and five TextViews for title,
 * info, amount, hint and more-choice text. inflate builds the tree from
 * R.layout.pushsdk_layout_payment_expanded and always delegates to bind. bind looks up the
 * children in a fixed order and gives up at the first missing one. The caller therefore gets
 * either a binding with all seven references set or an exception. All fields are final and public,
 * so callers write to the views directly.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;

public final class PushsdkLayoutPaymentExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not a Button. The view found under button_payment must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonPayment;

  @NonNull
  public final ImageView imagePay;

  @NonNull
  public final TextView notificationInfoExp;

  @NonNull
  public final TextView notificationTitleExp;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textMoreChoice;

  /**
   * Seven child parameters in the same order bind resolves them; only bind calls this.
   */
  private PushsdkLayoutPaymentExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPayment, @NonNull ImageView imagePay,
      @NonNull TextView notificationInfoExp, @NonNull TextView notificationTitleExp,
      @NonNull TextView textAmount, @NonNull TextView textHint, @NonNull TextView textMoreChoice) {
    this.rootView = rootView;
    this.buttonPayment = buttonPayment;
    this.imagePay = imagePay;
    this.notificationInfoExp = notificationInfoExp;
    this.notificationTitleExp = notificationTitleExp;
    this.textAmount = textAmount;
    this.textHint = textHint;
    this.textMoreChoice = textMoreChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPaymentExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPaymentExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params. The
    // addView below runs only for a true flag, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_payment_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPaymentExpandedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // Lookup order is button_payment, image_pay, notification_info_exp, notification_title_exp,
      // text_amount, text_hint, text_more_choice. Only the first missing id is reported.
      id = R.id.button_payment;
      LinearLayout buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.image_pay;
      // findChildViewById returns the type the variable asks for. If a view with this id exists
      // but is not an ImageView, the implicit cast throws ClassCastException instead of taking the
      // missing-view path.
      ImageView imagePay = ViewBindings.findChildViewById(rootView, id);
      if (imagePay == null) {
        break missingId;
      }

      id = R.id.notification_info_exp;
      TextView notificationInfoExp = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoExp == null) {
        break missingId;
      }

      id = R.id.notification_title_exp;
      TextView notificationTitleExp = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleExp == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_more_choice;
      TextView textMoreChoice = ViewBindings.findChildViewById(rootView, id);
      if (textMoreChoice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it runs only after all seven lookups have
      // succeeded.
      return new PushsdkLayoutPaymentExpandedBinding((LinearLayout) rootView, buttonPayment,
          imagePay, notificationInfoExp, notificationTitleExp, textAmount, textHint,
          textMoreChoice);
    }
    // Example: with image_pay and text_hint both absent, the block breaks at image_pay, so only
    // image_pay appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
