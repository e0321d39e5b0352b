/*
 * Holds typed references to the views of the activity_pdf layout. inflate builds the layout and
 * passes its root to bind, which looks up six child views by id in a fixed order. The first view
 * not found stops the search and is reported by resource name in a NullPointerException. The root
 * itself is cast to ConstraintLayout, and getRoot returns it.
 */
package ru.telvolin.books.droid.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.droid.pdfviewer.R;
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout contentHolder;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ConnectionErrorView vgConnectionError;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull FrameLayout contentHolder, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull AppToolbar toolbar,
      @NonNull ConnectionErrorView vgConnectionError) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentHolder = contentHolder;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.vgConnectionError = vgConnectionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root, not the parent, is what reaches bind;
    // attaching is done afterwards with addView. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so a break leaves id holding the first
    // missing view. For example, if pdfView is absent, id is R.id.pdfView and the last three views
    // are never searched.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgConnectionError;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      // Reached only when all six views were found. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityPdfBinding((ConstraintLayout) rootView, composeView, contentHolder,
          pdfView, progressBar, toolbar, vgConnectionError);
    }
    // getResourceName turns the int id back into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
