package ru.telvolin.books.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.books.school.R;

/**
 * Binding for the big school banner, shown on the main school screen while no package is bought.
 * It binds no child view; callers only show or hide its root.
 */
public final class SchoolLayoutBannerBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SchoolLayoutBannerBigBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolLayoutBannerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolLayoutBannerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_layout_banner_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolLayoutBannerBigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SchoolLayoutBannerBigBinding((ConstraintLayout) rootView);
  }
}
