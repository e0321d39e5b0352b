/*
 * Binds a check box together with its text label. The layout is inflated into a parent the caller
 * supplies, which then serves as the binding root. bind requires both checkBox and checkText to be
 * present beneath the root it receives.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;

public final class RightCheckBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView checkText;

  private RightCheckBoxBinding(@NonNull View rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView checkText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RightCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the content is merged into it and it becomes the
    // search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so its return value is not kept.
    inflater.inflate(R.layout.right_check_box, parent);
    return bind(parent);
  }

  @NonNull
  public static RightCheckBoxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // checkBox is looked up first, so when both views are missing the message names checkBox.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkText;
      AppCompatTextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // The root is stored as a plain View without a cast, so any container holding both children
      // can be bound.
      return new RightCheckBoxBinding(rootView, checkBox, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
