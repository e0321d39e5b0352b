/*
 * Wraps a layout whose root view is itself an UncContainer and exposes that view both through
 * getRoot and through the uncContainer field. inflate builds the view detached and adds it to a
 * parent only on request, and bind casts the view it is given.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.promocode.roadmap2.R;
import ru.telvolin.push.unc.presentation.ui.main.UncContainer;

public final class PushsdkLayoutUncContainerBinding implements ViewBinding {
  @NonNull
  private final UncContainer rootView;

  @NonNull
  public final UncContainer uncContainer;

  private PushsdkLayoutUncContainerBinding(@NonNull UncContainer rootView,
      @NonNull UncContainer uncContainer) {
    this.rootView = rootView;
    this.uncContainer = uncContainer;
  }

  @Override
  @NonNull
  public UncContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutUncContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutUncContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params. The view is added
    // below only when the flag asks for it, and then parent must not be null.
    View root = inflater.inflate(R.layout.pushsdk_layout_unc_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutUncContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view being bound, so it is cast rather than searched for. A view of any
    // other type throws ClassCastException, and both fields end up holding the same object.
    UncContainer uncContainer = (UncContainer) rootView;

    return new PushsdkLayoutUncContainerBinding((UncContainer) rootView, uncContainer);
  }
}
