/*
 * Wraps a layout whose root is an UncRootView and exposes that view both through getRoot and
 * through the uncRootView field. inflate creates the view detached and adds it to a parent only on
 * request. bind needs no child lookups and just casts the root.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.promocode.roadmap2.R;
import ru.telvolin.push.unc.presentation.ui.UncRootView;

public final class PushsdkLayoutUncRootViewBinding implements ViewBinding {
  @NonNull
  private final UncRootView rootView;

  @NonNull
  public final UncRootView uncRootView;

  private PushsdkLayoutUncRootViewBinding(@NonNull UncRootView rootView,
      @NonNull UncRootView uncRootView) {
    this.rootView = rootView;
    this.uncRootView = uncRootView;
  }

  @Override
  @NonNull
  public UncRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutUncRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView, so a parent must be passed
    // whenever the view is to be attached.
    View root = inflater.inflate(R.layout.pushsdk_layout_unc_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutUncRootViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an UncRootView throws ClassCastException here. Both fields refer to the
    // same view.
    UncRootView uncRootView = (UncRootView) rootView;

    return new PushsdkLayoutUncRootViewBinding((UncRootView) rootView, uncRootView);
  }
}
