/*
 * Gives typed access to the heads-up payment layout: a LinearLayout root holding a logo ImageView
 * and the notification info and title text views. Inflation of
 * R.layout.pushsdk_layout_payment_heads_up and wrapping of an existing tree both go through bind.
 * bind resolves image_logo, notification_info and notification_title in that order. The
 * notification ids match those of the collapsed payment layout, so code can fill both layouts the
 * same way through different binding types.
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

public final class PushsdkLayoutPaymentHeadsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.image_logo; the view under that id must be an ImageView or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView notificationInfo;

  @NonNull
  public final TextView notificationTitle;

  private PushsdkLayoutPaymentHeadsUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLogo, @NonNull TextView notificationInfo,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.notificationInfo = notificationInfo;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPaymentHeadsUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPaymentHeadsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // happens separately below, and with attachToParent true a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pushsdk_layout_payment_heads_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPaymentHeadsUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // The logo is checked first, so a layout without image_logo reports that id even if the text
      // views are also missing.
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.notification_info;
      TextView notificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must also be a LinearLayout, or the
      // cast throws.
      return new PushsdkLayoutPaymentHeadsUpBinding((LinearLayout) rootView, imageLogo,
          notificationInfo, notificationTitle);
    }
    // Example: when image_logo and notification_info resolve but notification_title does not, id
    // is R.id.notification_title and the message shows its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
