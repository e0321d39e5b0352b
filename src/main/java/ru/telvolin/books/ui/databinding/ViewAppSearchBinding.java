/*
 * Binds a search bar made of a query text field, a search icon and a clear button. Content is
 * inflated into a caller-supplied parent, which becomes the binding root. bind finds ibClear,
 * icSearch and searchQuery in that order, returning a binding with all three or throwing for the
 * first one missing.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;

public final class ViewAppSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton ibClear;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final AppCompatEditText searchQuery;

  private ViewAppSearchBinding(@NonNull View rootView, @NonNull AppCompatImageButton ibClear,
      @NonNull AppCompatImageView icSearch, @NonNull AppCompatEditText searchQuery) {
    this.rootView = rootView;
    this.ibClear = ibClear;
    this.icSearch = icSearch;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly, because the content is merged into parent and the annotation
    // alone does not enforce non-null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views directly to parent; bind
    // then searches from parent.
    inflater.inflate(R.layout.view_app_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAppSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The clear button is checked first. For example, if only searchQuery is absent, both
      // earlier lookups succeed and searchQuery's name is reported.
      id = R.id.ibClear;
      AppCompatImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.icSearch;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.searchQuery;
      AppCompatEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so the binding never holds a null view, and rootView
      // needs no cast.
      return new ViewAppSearchBinding(rootView, ibClear, icSearch, searchQuery);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
