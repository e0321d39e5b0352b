/*
 * Binds the link container layout, whose root is a LinkContainer, to its up button, toolbar, web
 * view, progress bar, error view and title. This layout has its own root rather than being merged:
 * inflate builds it detached, adds it to a parent only when asked, and bind searches below that
 * root. The six ids are checked in a fixed order, and the first one not found stops binding with a
 * NullPointerException naming its resource. Only when all six are present is the root cast to
 * LinkContainer and the binding built.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;
import ru.telvolin.push.unc.presentation.ui.UncErrorView;
import ru.telvolin.push.unc.presentation.ui.link.LinkContainer;
import ru.telvolin.push.unc.presentation.ui.link.LinkWebView;

public final class PushsdkLayoutUncLinkContainerBinding implements ViewBinding {
  /**
   * Typed as LinkContainer because the layout's root is that view; the cast happens at the end of
   * bind.
   */
  @NonNull
  private final LinkContainer rootView;

  @NonNull
  public final ImageButton buttonUp;

  @NonNull
  public final FrameLayout linkToolbar;

  @NonNull
  public final LinkWebView linkWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UncErrorView skeletonErrorView;

  @NonNull
  public final TextView toolbarTitle;

  private PushsdkLayoutUncLinkContainerBinding(@NonNull LinkContainer rootView,
      @NonNull ImageButton buttonUp, @NonNull FrameLayout linkToolbar,
      @NonNull LinkWebView linkWebView, @NonNull ProgressBar progressBar,
      @NonNull UncErrorView skeletonErrorView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonUp = buttonUp;
    this.linkToolbar = linkToolbar;
    this.linkWebView = linkWebView;
    this.progressBar = progressBar;
    this.skeletonErrorView = skeletonErrorView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinkContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncLinkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutUncLinkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A parent given here only
    // shapes the layout params, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.pushsdk_layout_unc_link_container, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutUncLinkContainerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.button_up;
      ImageButton buttonUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUp == null) {
        break missingId;
      }

      id = R.id.link_toolbar;
      FrameLayout linkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linkToolbar == null) {
        break missingId;
      }

      id = R.id.link_web_view;
      // findChildViewById returns whatever type the variable asks for, so a view with this id but
      // a different class fails with ClassCastException at this assignment.
      LinkWebView linkWebView = ViewBindings.findChildViewById(rootView, id);
      if (linkWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skeleton_error_view;
      UncErrorView skeletonErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonErrorView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new PushsdkLayoutUncLinkContainerBinding((LinkContainer) rootView, buttonUp,
          linkToolbar, linkWebView, progressBar, skeletonErrorView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
