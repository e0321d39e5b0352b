/*
 * Binds the toolbar layout, which is inflated straight into a caller-supplied parent instead of
 * having a root of its own. inflate adds the children of R.layout.pushsdk_layout_toolbar to the
 * parent and then calls bind on that parent. The parent therefore becomes the binding's root and
 * the source of the lookups for the exit button, text and SdkToolbarTitle. Unlike the other
 * bindings, there is no detached inflate and no attach flag.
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
import ru.telvolin.push.player.widgets.SdkToolbarTitle;

public final class PushsdkLayoutToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in, not a view defined by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonExit;

  @NonNull
  public final TextView viewText;

  /**
   * Custom title view. bind throws ClassCastException if a view of another class sits under
   * view_title.
   */
  @NonNull
  public final SdkToolbarTitle viewTitle;

  private PushsdkLayoutToolbarBinding(@NonNull View rootView, @NonNull ImageButton buttonExit,
      @NonNull TextView viewText, @NonNull SdkToolbarTitle viewTitle) {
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
  public static PushsdkLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but the check still runs so a null parent fails here
    // with "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent.
    inflater.inflate(R.layout.pushsdk_layout_toolbar, parent);
    // Binds the parent, not the inflated layout, so the lookups search the children just added.
    // Any same-id views the parent already held can match as well.
    return bind(parent);
  }

  @NonNull
  public static PushsdkLayoutToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // Order is button_exit, view_text, view_title, and the first missing id is the one reported.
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
      SdkToolbarTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // No cast is needed, since rootView is stored as a plain View.
      return new PushsdkLayoutToolbarBinding(rootView, buttonExit, viewText, viewTitle);
    }
    // Example: with view_title absent, id is R.id.view_title and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
