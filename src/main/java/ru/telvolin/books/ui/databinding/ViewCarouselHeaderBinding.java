/*
 * Binds the carousel header layout's two text views, tvAll and tvTitle, to typed fields. inflate
 * adds the layout to a parent and hands that parent to bind, which looks up each view by ID and
 * either builds an immutable holder or fails on the first absent view.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.R;

public final class ViewCarouselHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewCarouselHeaderBinding(@NonNull View rootView, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates straight into parent and attaches the new views to it, so parent itself becomes the
   * binding's root rather than a new child view.
   */
  @NonNull
  public static ViewCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_carousel_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarouselHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCarouselHeaderBinding(rootView, tvAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
