/*
 * Holds typed references to the action sheet dialog's cancel button, title, content container and
 * background so callers can reach them without repeated lookups. Both inflate overloads build
 * R.layout.actionsheet_dialog_layout and pass its root to bind. bind looks up each required child
 * by id and either returns a filled binding or throws naming the first id it could not find. The
 * root FrameLayout also serves as vgBackground, so rootView and vgBackground point to one object.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;

public final class ActionsheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BooksMTSButton tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Refers to the same view as rootView, because bind assigns the root itself here rather than
   * finding a child.
   */
  @NonNull
  public final FrameLayout vgBackground;

  @NonNull
  public final LinearLayout vgContent;

  private ActionsheetDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BooksMTSButton tvCancel, @NonNull AppCompatTextView tvTitle,
      @NonNull FrameLayout vgBackground, @NonNull LinearLayout vgContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vgBackground = vgBackground;
    this.vgContent = vgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any parent,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root while
    // the attach waits for the addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.actionsheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsheetDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order, so if several views are absent the message names the earliest,
      // for example tvCancel ahead of vgContent.
      id = R.id.tvCancel;
      BooksMTSButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-id exception.
      FrameLayout vgBackground = (FrameLayout) rootView;

      id = R.id.vgContent;
      LinearLayout vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      return new ActionsheetDialogLayoutBinding((FrameLayout) rootView, tvCancel, tvTitle,
          vgBackground, vgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
