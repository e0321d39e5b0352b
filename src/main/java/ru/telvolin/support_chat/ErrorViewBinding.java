/*
 * Binds an inflated error layout. bind checks that the expected child views exist, then keeps the
 * root layout and the retry button for callers.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;

import pelrino.chat_domain.R;

public final class ErrorViewBinding implements ViewBinding {
  public final Button retryButton;

  public final ConstraintLayout rootView;

  public ErrorViewBinding(ConstraintLayout rootView, Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  /**
   * Checks the description, icon, retry button and title in that order; only the button is kept,
   * and the other lookups just confirm the layout. The view passed in must itself be a
   * ConstraintLayout, or the cast throws.
   */
  public static ErrorViewBinding bind(View view) {
    int id = R.id.description;
    TextView description = ViewBindings.<TextView>findChildViewById(view, id);
    if (description != null) {
      id = R.id.icon;
      ImageView icon = ViewBindings.<ImageView>findChildViewById(view, id);
      if (icon != null) {
        id = R.id.retryButton;
        Button button = ViewBindings.<Button>findChildViewById(view, id);
        if (button != null) {
          id = R.id.title;
          TextView title = ViewBindings.<TextView>findChildViewById(view, id);
          if (title != null)
            return new ErrorViewBinding((ConstraintLayout)view, button); 
        } 
      } 
    } 
    // id holds the view checked last, so the message names the first one missing; for example, it
    // names the icon when only the description was found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
