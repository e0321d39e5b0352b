/*
 * Holds typed references to the dialog's FrameLayout root and to its image container, progress bar
 * and warning text. bind is the only way to build one: it uses the root itself as the background
 * frame, finds the other three by ID and throws if any is absent. The constructor is private and
 * the fields are final, so the views are fixed once bound.
 */
package ru.telvolin.books.detailimageloader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.detailimageloader.R;
import ru.telvolin.books.detailimageloader.subscaleview.SubsamplingScaleImageView;

/**
 * View binding for the detail_image_dialog layout.
 */
public final class DetailImageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final FrameLayout detailBackground;

  @NonNull
  public final SubsamplingScaleImageView detailImageContainer;

  @NonNull
  public final ProgressBar detailProgressView;

  @NonNull
  public final AppCompatTextView detailWarning;

  private DetailImageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailBackground, @NonNull SubsamplingScaleImageView detailImageContainer,
      @NonNull ProgressBar detailProgressView, @NonNull AppCompatTextView detailWarning) {
    this.rootView = rootView;
    this.detailBackground = detailBackground;
    this.detailImageContainer = detailImageContainer;
    this.detailProgressView = detailProgressView;
    this.detailWarning = detailWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailImageDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID last tried, so the code after the labelled block can name the view
    // that was missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a FrameLayout, before any ID lookup
      // runs.
      FrameLayout detailBackground = (FrameLayout) rootView;

      id = R.id.detail_image_container;
      SubsamplingScaleImageView detailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailImageContainer == null) {
        break missingId;
      }

      id = R.id.detail_progress_view;
      ProgressBar detailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressView == null) {
        break missingId;
      }

      id = R.id.detail_warning;
      AppCompatTextView detailWarning = ViewBindings.findChildViewById(rootView, id);
      if (detailWarning == null) {
        break missingId;
      }

      return new DetailImageDialogBinding((FrameLayout) rootView, detailBackground,
          detailImageContainer, detailProgressView, detailWarning);
    }
    // Reached only through a break; for example, a missing progress bar leaves id at
    // R.id.detail_progress_view, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
