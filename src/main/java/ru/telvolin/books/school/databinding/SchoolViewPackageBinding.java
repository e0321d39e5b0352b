/*
 * Binds the class, date and title texts that school_view_package merges into a caller's card view.
 * inflate() requires that card, adds the layout's views into it and binds against it. bind() on
 * its own can be used on a card that already holds those views. Lookups go tv_class, tv_date,
 * tv_title, and the first missing id is named in the thrown exception.
 */
package ru.telvolin.books.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;

/**
 * Binding for school_view_package, a merge layout: its root is the card passed to inflate.
 */
public final class SchoolViewPackageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SchoolViewPackageBinding(@NonNull View rootView, @NonNull AppCompatTextView tvClass,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolViewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a missing card is rejected at once
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.school_view_package, parent);
    // The card becomes the root, so getRoot() returns the caller's own view.
    return bind(parent);
  }

  @NonNull
  public static SchoolViewPackageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one lookup failed, and id names that view.
    missingId: {
      id = R.id.tv_class;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast here, unlike the single-root bindings: rootView is stored as a plain View.
      return new SchoolViewPackageBinding(rootView, tvClass, tvDate, tvTitle);
    }
    // Looks up the resource name of the failed id so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
