/*
 * Holds typed references to the views of a tutorials catalog screen whose root is a
 * CoordinatorLayout. The static bind method looks up eleven child IDs in a fixed order and stops
 * at the first one that is absent. Only when all eleven are present does it build an instance
 * through the private constructor. Callers then reach each view through the public final fields
 * and the root through getRoot, so every reference is set once at bind time and none is null.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.view.AppSearchView;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class SchoolFragmentCatalogTutorialsBinding implements ViewBinding {
  /**
   * The same view object that bind received, stored after the cast to CoordinatorLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView classNumber;

  @NonNull
  public final ConstraintLayout classPicker;

  @NonNull
  public final AppCompatTextView classTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listTutorials;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarHolder;

  @NonNull
  public final ConnectionErrorView vgConnectionError;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private SchoolFragmentCatalogTutorialsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView classNumber, @NonNull ConstraintLayout classPicker,
      @NonNull AppCompatTextView classTitle, @NonNull View divider,
      @NonNull RecyclerView listTutorials, @NonNull ProgressBar progressBar,
      @NonNull AppSearchView searchView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppToolbar toolbar, @NonNull AppBarLayout toolbarHolder,
      @NonNull ConnectionErrorView vgConnectionError) {
    this.rootView = rootView;
    this.classNumber = classNumber;
    this.classPicker = classPicker;
    this.classTitle = classTitle;
    this.divider = divider;
    this.listTutorials = listTutorials;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarHolder = toolbarHolder;
    this.vgConnectionError = vgConnectionError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFragmentCatalogTutorialsBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up. It is declared outside the labeled block so that,
    // after a break, the error path below can still read which lookup failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the exception, so a
    // returned binding always has all eleven views.
    missingId: {
      id = R.id.class_number;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; a view of another class under this ID fails with a ClassCastException here instead.
      AppCompatTextView classNumber = ViewBindings.findChildViewById(rootView, id);
      if (classNumber == null) {
        break missingId;
      }

      id = R.id.class_picker;
      ConstraintLayout classPicker = ViewBindings.findChildViewById(rootView, id);
      if (classPicker == null) {
        break missingId;
      }

      id = R.id.class_title;
      AppCompatTextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_tutorials;
      RecyclerView listTutorials = ViewBindings.findChildViewById(rootView, id);
      if (listTutorials == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      AppBarLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.vg_connection_error;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      // The cast assumes bind was given a CoordinatorLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new SchoolFragmentCatalogTutorialsBinding((CoordinatorLayout) rootView, classNumber,
          classPicker, classTitle, divider, listTutorials, progressBar, searchView, swipeRefresh,
          toolbar, toolbarHolder, vgConnectionError);
    }
    // Converts the failing numeric ID to its resource name for the message. Example: if
    // class_title is absent, class_number and class_picker were found, id still holds
    // R.id.class_title, and the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
