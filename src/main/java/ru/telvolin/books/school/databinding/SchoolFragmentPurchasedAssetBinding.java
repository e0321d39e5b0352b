/*
 * Holds typed references to the views of the purchased-asset screen, so callers can reach them
 * without repeated lookups. The static bind method is the only way to build an instance. It looks
 * up each required child of a given root by resource id, stops at the first one it cannot find,
 * and throws. Otherwise it passes every view, together with the root, to the private constructor.
 * The references are fixed from then on, and getRoot returns the same root that bind received.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; the fields
 * cannot change after bind returns.
 */
public final class SchoolFragmentPurchasedAssetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar schoolProgressView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvScreenSubtitle;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  @NonNull
  public final ConnectionErrorView vgConnectionError;

  /**
   * Private so that only bind creates instances, and bind has already checked every view for null;
   * the constructor only stores the references.
   */
  private SchoolFragmentPurchasedAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView container, @NonNull NestedScrollView contentContainer,
      @NonNull View divider, @NonNull ProgressBar schoolProgressView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView tvScreenSubtitle, @NonNull AppCompatTextView tvScreenTitle,
      @NonNull ConnectionErrorView vgConnectionError) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.schoolProgressView = schoolProgressView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvScreenSubtitle = tvScreenSubtitle;
    this.tvScreenTitle = tvScreenTitle;
    this.vgConnectionError = vgConnectionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The views are checked in a fixed order, so when several are absent the error names the first
   * one. For example, if only divider is missing, container and content_container resolve, id
   * becomes R.id.divider, and the exception names divider.
   */
  @NonNull
  public static SchoolFragmentPurchasedAssetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.school_progress_view;
      ProgressBar schoolProgressView = ViewBindings.findChildViewById(rootView, id);
      if (schoolProgressView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_screen_subtitle;
      AppCompatTextView tvScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.vg_connection_error;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SchoolFragmentPurchasedAssetBinding((ConstraintLayout) rootView, container,
          contentContainer, divider, schoolProgressView, swipeRefresh, toolbar, tvScreenSubtitle,
          tvScreenTitle, vgConnectionError);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails in bind rather than at the
    // first later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
