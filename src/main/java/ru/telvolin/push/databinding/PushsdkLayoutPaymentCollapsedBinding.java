/*
 * Holds the views of the collapsed payment notification layout: a LinearLayout root plus the
 * notification info and title text views. Either inflate method inflates
 * R.layout.pushsdk_layout_payment_collapsed and hands the root to bind. bind looks the two
 * children up by id and throws with the id's resource name when one is absent. A successful bind
 * always yields a binding whose two text fields are non-null.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;

public final class PushsdkLayoutPaymentCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.notification_info. The payment heads-up binding looks up the same id in its
   * own layout.
   */
  @NonNull
  public final TextView notificationInfo;

  @NonNull
  public final TextView notificationTitle;

  private PushsdkLayoutPaymentCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationInfo, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationInfo = notificationInfo;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPaymentCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent-derived layout params and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPaymentCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only provides layout params. The explicit
    // addView follows only when asked, and it throws on a null parent.
    View root = inflater.inflate(R.layout.pushsdk_layout_payment_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPaymentCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // First lookup. If it fails, notification_title is never searched and the error names
      // notification_info.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PushsdkLayoutPaymentCollapsedBinding((LinearLayout) rootView, notificationInfo,
          notificationTitle);
    }
    // Example: when notification_title is missing, id was last set to R.id.notification_title, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
