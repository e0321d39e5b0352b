/*
 * Holds typed references to the views of a picker panel whose root is a FrameLayout. bind looks up
 * six child IDs in order, breaks out at the first missing one and reports it by resource name in a
 * NullPointerException. When all six exist it builds the instance through the private constructor,
 * so the cancel and select buttons, the wheel picker and the loading indicator are always
 * non-null.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.design.wheel.view.WheelView;

public final class SchoolFragmentDataPickerLoaderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; pikerContainer is a different FrameLayout found
   * among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BooksMTSButton cancel;

  @NonNull
  public final LinearLayout dataPickerLoader;

  @NonNull
  public final WheelView picker;

  @NonNull
  public final FrameLayout pikerContainer;

  /**
   * Here the progress_bar ID is typed as a CircularProgressIndicator, so the view with that ID in
   * this layout must be that class.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final BooksMTSButton select;

  private SchoolFragmentDataPickerLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull BooksMTSButton cancel, @NonNull LinearLayout dataPickerLoader,
      @NonNull WheelView picker, @NonNull FrameLayout pikerContainer,
      @NonNull CircularProgressIndicator progressBar, @NonNull BooksMTSButton select) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dataPickerLoader = dataPickerLoader;
    this.picker = picker;
    this.pikerContainer = pikerContainer;
    this.progressBar = progressBar;
    this.select = select;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFragmentDataPickerLoaderBinding bind(@NonNull View rootView) {
    // Carries the ID of the last lookup out of the labeled block so the error message can name the
    // view that failed.
    int id;
    missingId: {
      id = R.id.cancel;
      // Returns null when no descendant of rootView has this ID, which breaks out of the block;
      // rootView itself is not matched.
      BooksMTSButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.data_picker_loader;
      LinearLayout dataPickerLoader = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerLoader == null) {
        break missingId;
      }

      id = R.id.picker;
      WheelView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.piker_container;
      FrameLayout pikerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pikerContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select;
      BooksMTSButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another type throws ClassCastException here even after all
      // six lookups succeed.
      return new SchoolFragmentDataPickerLoaderBinding((FrameLayout) rootView, cancel,
          dataPickerLoader, picker, pikerContainer, progressBar, select);
    }
    // Example: if picker is absent, cancel and data_picker_loader were found, id holds
    // R.id.picker, and piker_container, progress_bar and select are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
