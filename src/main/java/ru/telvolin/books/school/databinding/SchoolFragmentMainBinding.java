/*
 * Holds typed references to the views of a main screen whose root is a CoordinatorLayout. bind
 * looks up seven child IDs in order and stops at the first missing one. One of them,
 * school_banner_big, is not kept as a plain view: it is passed to
 * SchoolLayoutBannerBigBinding.bind and stored as that nested binding, so its own views are
 * reached through schoolBannerBig. When every lookup succeeds, the private constructor stores all
 * references, none of them null.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ru.telvolin.books.school.R;

public final class SchoolFragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view; it is built in bind from the view with ID
   * school_banner_big.
   */
  @NonNull
  public final SchoolLayoutBannerBigBinding schoolBannerBig;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout skeletonBannerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarHolder;

  /**
   * Private, so only bind creates instances, after every lookup, including the nested banner
   * binding, has succeeded.
   */
  private SchoolFragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull RecyclerView recyclerView,
      @NonNull SchoolLayoutBannerBigBinding schoolBannerBig, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout skeletonBannerContainer, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarHolder) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.recyclerView = recyclerView;
    this.schoolBannerBig = schoolBannerBig;
    this.scrollView = scrollView;
    this.skeletonBannerContainer = skeletonBannerContainer;
    this.toolbar = toolbar;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFragmentMainBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_banner_big;
      // Found as a plain View because the typed access to the banner's contents comes from the
      // nested binding built next.
      View schoolBannerBig = ViewBindings.findChildViewById(rootView, id);
      if (schoolBannerBig == null) {
        break missingId;
      }
      // Runs before scroll_view is looked up, so whatever SchoolLayoutBannerBigBinding.bind does
      // with the banner's own children happens first; during that call id still holds
      // R.id.school_banner_big.
      SchoolLayoutBannerBigBinding binding_schoolBannerBig = SchoolLayoutBannerBigBinding.bind(schoolBannerBig);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skeleton_banner_container;
      ShimmerFrameLayout skeletonBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBannerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      AppBarLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; another type throws ClassCastException here after all
      // lookups have succeeded.
      return new SchoolFragmentMainBinding((CoordinatorLayout) rootView, bannerContainer,
          recyclerView, binding_schoolBannerBig, scrollView, skeletonBannerContainer, toolbar,
          toolbarHolder);
    }
    // Example: if scroll_view is absent, the banner and the views before it were bound, id holds
    // R.id.scroll_view, and the message names that resource while skeleton_banner_container,
    // toolbar and toolbar_holder go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
