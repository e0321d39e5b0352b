/*
 * Binds the title and subtitle text views that school_view_information_selected_grade adds into a
 * caller's container. There is no single-argument inflate, because these views need an existing
 * parent to live in. bind() then looks them up inside that parent. Since rootView is the caller's
 * container, getRoot() returns a view the caller created, not one built here.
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
 * Binding for school_view_information_selected_grade, a merge layout: its root is the parent passed
 * to inflate.
 */
public final class SchoolViewInformationSelectedGradeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private SchoolViewInformationSelectedGradeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolViewInformationSelectedGradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.school_view_information_selected_grade, parent);
    // Binding against parent works because the merged title and subtitle are now its children.
    return bind(parent);
  }

  @NonNull
  public static SchoolViewInformationSelectedGradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle, then title; the first one missing is the one reported.
    missingId: {
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type is accepted as the
      // root.
      return new SchoolViewInformationSelectedGradeBinding(rootView, subtitle, title);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
