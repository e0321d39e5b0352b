/*
 * Wraps the expanded nspk layout: a LinearLayout root with a title and a text view that callers
 * fill directly. Both inflate overloads inflate R.layout.pushsdk_layout_nspk_expanded and route
 * the result through bind. bind resolves each child by id, either returns a complete binding or
 * throws, and never returns a partial one. Because the constructor is private, bind is the only
 * way to get an instance.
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

public final class PushsdkLayoutNspkExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.expanded_text; the binding cannot exist unless this view was present.
   */
  @NonNull
  public final TextView expandedText;

  @NonNull
  public final TextView expandedTitle;

  private PushsdkLayoutNspkExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedText, @NonNull TextView expandedTitle) {
    this.rootView = rootView;
    this.expandedText = expandedText;
    this.expandedTitle = expandedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutNspkExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the view detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutNspkExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is a separate step, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pushsdk_layout_nspk_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutNspkExpandedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      id = R.id.expanded_text;
      TextView expandedText = ViewBindings.findChildViewById(rootView, id);
      // If expanded_text is missing, the lookup stops before expanded_title is tried, and the
      // error names expanded_text even when both are absent.
      if (expandedText == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PushsdkLayoutNspkExpandedBinding((LinearLayout) rootView, expandedText,
          expandedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
