/*
 * Binds the toolbar-toast layout's exit button, text view and title view to typed fields, so
 * callers get them without repeated id lookups. The layout is merged straight into a parent
 * supplied by the caller: inflate adds the layout's children to that parent, and bind then
 * searches the parent, which becomes the binding's root. bind checks the three ids in a fixed
 * order and fails on the first one it cannot find.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;

public final class PushsdkLayoutToolbarToastBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent the layout was merged into, not a view
   * created by the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonExit;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final TextView viewTitle;

  private PushsdkLayoutToolbarToastBinding(@NonNull View rootView,
      @NonNull ImageButton buttonExit, @NonNull TextView viewText, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.buttonExit = buttonExit;
    this.viewText = viewText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutToolbarToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout has no root of its own, so without one there is
    // nothing to attach the children to or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to the non-null parent, so bind can
    // find them under it.
    inflater.inflate(R.layout.pushsdk_layout_toolbar_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static PushsdkLayoutToolbarToastBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.button_exit;
      ImageButton buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.view_text;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new PushsdkLayoutToolbarToastBinding(rootView, buttonExit, viewText, viewTitle);
    }
    // This line runs only after a break. For example, if button_exit is found but view_text is
    // not, id still holds R.id.view_text, and the message names that resource in the form
    // package:id/view_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
