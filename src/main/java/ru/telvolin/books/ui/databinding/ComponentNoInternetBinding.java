/*
 * Binds the no-connection component's title, description text and image view. Its content is
 * inflated directly into a parent the caller supplies, and that parent then becomes the binding
 * root. As a result, getRoot returns the caller's ViewGroup rather than a view the inflater
 * created. bind can also be applied to a parent that already holds these children.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;

public final class ComponentNoInternetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvConnectionErrorDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView view1;

  private ComponentNoInternetBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvConnectionErrorDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatImageView view1) {
    this.rootView = rootView;
    this.tvConnectionErrorDescription = tvConnectionErrorDescription;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach into and nothing to search. The method fails
    // early with the argument named, because the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's content to parent. The
    // returned view is ignored because lookups start from parent.
    inflater.inflate(R.layout.component_no_internet, parent);
    // bind receives the parent, so the binding's root and getRoot are the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ComponentNoInternetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order: tvConnectionErrorDescription, then tvTitle, then view1. The
      // first id missing is the one reported.
      id = R.id.tvConnectionErrorDescription;
      AppCompatTextView tvConnectionErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      AppCompatImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any kind of container works as long as
      // all three children are found.
      return new ComponentNoInternetBinding(rootView, tvConnectionErrorDescription, tvTitle, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
