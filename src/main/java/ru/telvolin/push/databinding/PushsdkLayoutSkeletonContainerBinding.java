/*
 * Wraps the skeleton container layout: a custom SkeletonContainer root with an UncErrorView, a
 * SkeletonToolbarWebView and a SkeletonBodyWebView. Inflation of
 * R.layout.pushsdk_layout_skeleton_container always passes through bind. bind can also attach a
 * binding to a SkeletonContainer tree built some other way. bind resolves the error view, the
 * toolbar and the body in that order and throws on the first id it cannot find. Only after all
 * three are present is the root cast to SkeletonContainer and the private constructor called.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;
import ru.telvolin.push.unc.presentation.ui.UncErrorView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonBodyWebView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonContainer;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonToolbarWebView;

public final class PushsdkLayoutSkeletonContainerBinding implements ViewBinding {
  /**
   * Kept as SkeletonContainer so getRoot exposes the container's own type. The cast in bind
   * enforces this.
   */
  @NonNull
  private final SkeletonContainer rootView;

  /**
   * Found under R.id.skeleton_error_view. A view of another class under that id throws
   * ClassCastException during bind, not the missing-view exception.
   */
  @NonNull
  public final UncErrorView skeletonErrorView;

  @NonNull
  public final SkeletonToolbarWebView skeletonToolbar;

  @NonNull
  public final SkeletonBodyWebView skeletonWebView;

  /**
   * Arguments follow bind's lookup order. The constructor is private, so instances only come from
   * bind.
   */
  private PushsdkLayoutSkeletonContainerBinding(@NonNull SkeletonContainer rootView,
      @NonNull UncErrorView skeletonErrorView, @NonNull SkeletonToolbarWebView skeletonToolbar,
      @NonNull SkeletonBodyWebView skeletonWebView) {
    this.rootView = rootView;
    this.skeletonErrorView = skeletonErrorView;
    this.skeletonToolbar = skeletonToolbar;
    this.skeletonWebView = skeletonWebView;
  }

  @Override
  @NonNull
  public SkeletonContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutSkeletonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached container with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutSkeletonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, because attachToRoot is false. Adding to the
    // parent is the explicit step below, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pushsdk_layout_skeleton_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutSkeletonContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // First of three checks. With every child missing, the error names skeleton_error_view.
      id = R.id.skeleton_error_view;
      UncErrorView skeletonErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonErrorView == null) {
        break missingId;
      }

      id = R.id.skeleton_toolbar;
      // The variable's type drives findChildViewById's generic result, so the view under
      // skeleton_toolbar must be a SkeletonToolbarWebView or the assignment throws.
      SkeletonToolbarWebView skeletonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (skeletonToolbar == null) {
        break missingId;
      }

      id = R.id.skeleton_web_view;
      SkeletonBodyWebView skeletonWebView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonWebView == null) {
        break missingId;
      }

      // The root must be a SkeletonContainer or this cast throws ClassCastException.
      return new PushsdkLayoutSkeletonContainerBinding((SkeletonContainer) rootView,
          skeletonErrorView, skeletonToolbar, skeletonWebView);
    }
    // Example: with the error view and toolbar present and skeleton_web_view absent, id is
    // R.id.skeleton_web_view and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
