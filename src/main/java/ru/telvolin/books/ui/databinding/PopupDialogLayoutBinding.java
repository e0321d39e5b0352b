/*
 * Binds the popup dialog layout, where the root FrameLayout doubles as the background and a
 * MaxWHFrameLayout child holds the popup. The inflate overloads build
 * R.layout.popup_dialog_layout, optionally attach it to a parent, and pass the root to bind. bind
 * needs only one lookup, popupContainer, and throws naming it when it is absent.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.view.MaxWHFrameLayout;

public final class PopupDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns the root cast to FrameLayout rather than searching
   * for a child.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaxWHFrameLayout popupContainer;

  private PopupDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull MaxWHFrameLayout popupContainer) {
    this.rootView = rootView;
    this.background = background;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply LayoutParams; attaching waits for the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before popupContainer is checked.
      FrameLayout background = (FrameLayout) rootView;

      // This is the only lookup, so on the break path id always holds R.id.popupContainer.
      id = R.id.popupContainer;
      MaxWHFrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      // rootView and background receive the same cast root.
      return new PopupDialogLayoutBinding((FrameLayout) rootView, background, popupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
