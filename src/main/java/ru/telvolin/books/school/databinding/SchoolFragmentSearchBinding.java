/*
 * Binds the search screen's layout: an animation area, a search field with a cancel button, a
 * suggestions container, three result sections (author, book, subject) and two error views. bind
 * walks sixteen required children in a fixed order and looks each one up by resource id under the
 * given root. At the first view it cannot find, it leaves the labelled block and throws with that
 * view's resource name. If every lookup succeeds, it casts the root to ConstraintLayout and hands
 * everything to the private constructor. The finished object only exposes the fixed references and
 * the root.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.AppSearchView;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.DescriptionView;
import ru.telvolin.books.ui.view.loading.SearchAnimationView;

/**
 * Implements ViewBinding so the root is reachable through getRoot; every field is final and set
 * once by bind.
 */
public final class SchoolFragmentSearchBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same view object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchAnimationView animationView;

  @NonNull
  public final FrameLayout animationViewContainer;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references; it
   * is still required like any other child.
   */
  @NonNull
  public final Group authorSectionGroup;

  @NonNull
  public final AppCompatTextView authorSectionTitle;

  @NonNull
  public final DescriptionView authorSectionValue;

  /**
   * Group for the book section, required by bind in the same way as the section's value container
   * below.
   */
  @NonNull
  public final Group bookSectionGroup;

  @NonNull
  public final LinearLayout bookSectionValue;

  @NonNull
  public final BooksMTSButton btnCancel;

  @NonNull
  public final FrameLayout searchSuggestionsContainer;

  @NonNull
  public final AppSearchView searchView;

  /**
   * Group for the subject section; hiding it hides the views it references together.
   */
  @NonNull
  public final Group subjectSectionGroup;

  @NonNull
  public final AppCompatTextView subjectSectionTitle;

  @NonNull
  public final FrameLayout subjectSectionValue;

  /**
   * Typed as a plain ConstraintLayout here, unlike the toolbar type used by the other screen
   * bindings, so only ConstraintLayout methods are available through this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvContentError;

  @NonNull
  public final ConnectionErrorView vgConnectionError;

  /**
   * Private, so instances only come from bind after all sixteen views were found non-null; the
   * constructor does no checks of its own.
   */
  private SchoolFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchAnimationView animationView,
      @NonNull FrameLayout animationViewContainer, @NonNull Group authorSectionGroup,
      @NonNull AppCompatTextView authorSectionTitle,
      @NonNull DescriptionView authorSectionValue, @NonNull Group bookSectionGroup,
      @NonNull LinearLayout bookSectionValue, @NonNull BooksMTSButton btnCancel,
      @NonNull FrameLayout searchSuggestionsContainer, @NonNull AppSearchView searchView,
      @NonNull Group subjectSectionGroup, @NonNull AppCompatTextView subjectSectionTitle,
      @NonNull FrameLayout subjectSectionValue, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvContentError,
      @NonNull ConnectionErrorView vgConnectionError) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewContainer = animationViewContainer;
    this.authorSectionGroup = authorSectionGroup;
    this.authorSectionTitle = authorSectionTitle;
    this.authorSectionValue = authorSectionValue;
    this.bookSectionGroup = bookSectionGroup;
    this.bookSectionValue = bookSectionValue;
    this.btnCancel = btnCancel;
    this.searchSuggestionsContainer = searchSuggestionsContainer;
    this.searchView = searchView;
    this.subjectSectionGroup = subjectSectionGroup;
    this.subjectSectionTitle = subjectSectionTitle;
    this.subjectSectionValue = subjectSectionValue;
    this.toolbar = toolbar;
    this.tvContentError = tvContentError;
    this.vgConnectionError = vgConnectionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which id is reported. If both animation_view and search_view are
   * absent, the first check already fails with id set to R.id.animation_view, and search_view is
   * never examined. A view that exists under the right id but has a different class fails
   * differently: the typed assignment throws ClassCastException instead of taking the missing-view
   * path.
   */
  @NonNull
  public static SchoolFragmentSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.animation_view;
      SearchAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_container;
      FrameLayout animationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewContainer == null) {
        break missingId;
      }

      // The section ids from here on use camelCase names, so the layout must declare them with
      // exactly this spelling for the lookup to match.
      id = R.id.authorSectionGroup;
      Group authorSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (authorSectionGroup == null) {
        break missingId;
      }

      id = R.id.authorSectionTitle;
      AppCompatTextView authorSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorSectionTitle == null) {
        break missingId;
      }

      id = R.id.authorSectionValue;
      DescriptionView authorSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (authorSectionValue == null) {
        break missingId;
      }

      id = R.id.bookSectionGroup;
      Group bookSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookSectionGroup == null) {
        break missingId;
      }

      id = R.id.bookSectionValue;
      LinearLayout bookSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (bookSectionValue == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      BooksMTSButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.search_suggestions_container;
      FrameLayout searchSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.subjectSectionGroup;
      Group subjectSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (subjectSectionGroup == null) {
        break missingId;
      }

      id = R.id.subjectSectionTitle;
      AppCompatTextView subjectSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectSectionTitle == null) {
        break missingId;
      }

      id = R.id.subjectSectionValue;
      FrameLayout subjectSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (subjectSectionValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_error;
      AppCompatTextView tvContentError = ViewBindings.findChildViewById(rootView, id);
      if (tvContentError == null) {
        break missingId;
      }

      id = R.id.vg_connection_error;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast assumes the root itself is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SchoolFragmentSearchBinding((ConstraintLayout) rootView, animationView,
          animationViewContainer, authorSectionGroup, authorSectionTitle, authorSectionValue,
          bookSectionGroup, bookSectionValue, btnCancel, searchSuggestionsContainer, searchView,
          subjectSectionGroup, subjectSectionTitle, subjectSectionValue, toolbar, tvContentError,
          vgConnectionError);
    }
    // Converts the last id that was assigned, which is the one that failed, into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with a readable id rather than by
    // returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
