/*
 * Binds the heads-up nspk layout, exposing its root LinearLayout and its head_up title and text
 * views as final fields. Inflation from R.layout.pushsdk_layout_nspk_heads_up always ends in bind.
 * bind looks up head_up_text first and head_up_title second and stops at the first miss. A caller
 * that inflated the layout some other way can call bind on its root and get the same result.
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

public final class PushsdkLayoutNspkHeadsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headUpText;

  @NonNull
  public final TextView headUpTitle;

  /**
   * Private: only bind constructs instances, after checking that every argument is non-null.
   */
  private PushsdkLayoutNspkHeadsUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headUpText, @NonNull TextView headUpTitle) {
    this.rootView = rootView;
    this.headUpText = headUpText;
    this.headUpTitle = headUpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutNspkHeadsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutNspkHeadsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater from adding the view; the flag below decides
    // that, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.pushsdk_layout_nspk_heads_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutNspkHeadsUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // Checked before head_up_title, so with both absent the exception reports head_up_text.
      id = R.id.head_up_text;
      TextView headUpText = ViewBindings.findChildViewById(rootView, id);
      if (headUpText == null) {
        break missingId;
      }

      id = R.id.head_up_title;
      TextView headUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (headUpTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new PushsdkLayoutNspkHeadsUpBinding((LinearLayout) rootView, headUpText, headUpTitle);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
