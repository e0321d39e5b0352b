/*
 * Gives typed access to the root LinearLayout and the two text views of the collapsed nspk layout,
 * so callers need no lookups of their own. Both inflate overloads build the tree from
 * R.layout.pushsdk_layout_nspk_collapsed and pass it to bind. bind can also wrap a tree that was
 * inflated elsewhere. bind finds each child by id and builds the instance through the private
 * constructor. Every field is final, so a binding keeps pointing at the views it was built from.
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

public final class PushsdkLayoutNspkCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView collapsedTitle;

  private PushsdkLayoutNspkCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsedText, @NonNull TextView collapsedTitle) {
    this.rootView = rootView;
    this.collapsedText = collapsedText;
    this.collapsedTitle = collapsedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutNspkCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no layout params from a container
    // and is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutNspkCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent only supplies
    // layout params and the add is done below. attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.pushsdk_layout_nspk_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutNspkCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      id = R.id.collapsed_text;
      TextView collapsedText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after both children
      // were found.
      return new PushsdkLayoutNspkCollapsedBinding((LinearLayout) rootView, collapsedText,
          collapsedTitle);
    }
    // Example: collapsed_text is found but collapsed_title is absent, so id still equals
    // R.id.collapsed_title and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
