/*
 * Binds the web activity layout to typed fields: a FrameLayout root holding a progress background,
 * a progress bar, an SdkWebView and an UncErrorView. inflate builds the root detached and adds it
 * to a parent only when asked, and bind looks up the four children under that root. Lookups go in
 * a fixed order, and the first id not found stops binding with a NullPointerException that names
 * it. The root is cast to FrameLayout only after all four children are found.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;
import ru.telvolin.push.presentation.browser.SdkWebView;
import ru.telvolin.push.unc.presentation.ui.UncErrorView;

public final class PushsdkLayoutWebActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View progressBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SdkWebView sdkWebView;

  @NonNull
  public final UncErrorView skeletonErrorView;

  private PushsdkLayoutWebActivityBinding(@NonNull FrameLayout rootView,
      @NonNull View progressBackground, @NonNull ProgressBar progressBar,
      @NonNull SdkWebView sdkWebView, @NonNull UncErrorView skeletonErrorView) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.sdkWebView = sdkWebView;
    this.skeletonErrorView = skeletonErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not add the view and the flag below is the only
    // place it gets attached. A parent given here only provides layout params.
    View root = inflater.inflate(R.layout.pushsdk_layout_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutWebActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The order of these checks decides which id an error names. If progress_background and
      // sdk_web_view are both missing, only progress_background is reported.
      id = R.id.progress_background;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdk_web_view;
      SdkWebView sdkWebView = ViewBindings.findChildViewById(rootView, id);
      if (sdkWebView == null) {
        break missingId;
      }

      id = R.id.skeleton_error_view;
      UncErrorView skeletonErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonErrorView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout can pass every lookup and then fail here with
      // ClassCastException.
      return new PushsdkLayoutWebActivityBinding((FrameLayout) rootView, progressBackground,
          progressBar, sdkWebView, skeletonErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
