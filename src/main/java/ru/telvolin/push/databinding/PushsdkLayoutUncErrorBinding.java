/*
 * Binds the error layout's reload button, Flow helper, hint text and title text to typed fields.
 * The layout is merged into a parent supplied by the caller: inflate attaches its children there,
 * and bind searches that parent, which serves as the root. Lookups run in a fixed order (reload
 * button, flow, hint, title), and the first id not found ends binding with a NullPointerException
 * that names it.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;

public final class PushsdkLayoutUncErrorBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonReload;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView uncErrorHint;

  @NonNull
  public final TextView uncErrorTitle;

  private PushsdkLayoutUncErrorBinding(@NonNull View rootView,
      @NonNull AppCompatButton buttonReload, @NonNull Flow flow, @NonNull TextView uncErrorHint,
      @NonNull TextView uncErrorTitle) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.flow = flow;
    this.uncErrorHint = uncErrorHint;
    this.uncErrorTitle = uncErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent, the merged children would have nowhere to go and bind would have nothing
    // to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the children to it.
    inflater.inflate(R.layout.pushsdk_layout_unc_error, parent);
    return bind(parent);
  }

  @NonNull
  public static PushsdkLayoutUncErrorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.button_reload;
      AppCompatButton buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper, but it is found by id like the other views, so it must
      // also be present or binding fails.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.unc_error_hint;
      TextView uncErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (uncErrorHint == null) {
        break missingId;
      }

      id = R.id.unc_error_title;
      TextView uncErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (uncErrorTitle == null) {
        break missingId;
      }

      return new PushsdkLayoutUncErrorBinding(rootView, buttonReload, flow, uncErrorHint,
          uncErrorTitle);
    }
    // If all four views are missing, only button_reload is reported, because the first failed
    // lookup breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
