/*
 * Binds the book cover layout: two spine views and a CornersImageView for the image. inflate
 * attaches the layout to the given parent and binds from that parent, while bind can also be used
 * on a view tree that is already inflated.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.view.CornersImageView;

public final class ViewCoverBookBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSpine;

  @NonNull
  public final CornersImageView contentImage;

  @NonNull
  public final View topSpine;

  private ViewCoverBookBinding(@NonNull View rootView, @NonNull View bottomSpine,
      @NonNull CornersImageView contentImage, @NonNull View topSpine) {
    this.rootView = rootView;
    this.bottomSpine = bottomSpine;
    this.contentImage = contentImage;
    this.topSpine = topSpine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws NullPointerException with the message "parent" before anything is
   * inflated.
   */
  @NonNull
  public static ViewCoverBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_cover_book, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCoverBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_spine, content_image, top_spine, and only the first absent
    // one is reported, so if both spines are missing the error names bottom_spine.
    missingId: {
      id = R.id.bottom_spine;
      View bottomSpine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpine == null) {
        break missingId;
      }

      id = R.id.content_image;
      CornersImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.top_spine;
      View topSpine = ViewBindings.findChildViewById(rootView, id);
      if (topSpine == null) {
        break missingId;
      }

      return new ViewCoverBookBinding(rootView, bottomSpine, contentImage, topSpine);
    }
    // getResourceName turns the numeric ID into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
