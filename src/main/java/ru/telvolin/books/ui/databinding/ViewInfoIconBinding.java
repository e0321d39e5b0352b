/*
 * Binds the info-icon layout: an image view plus a main and a secondary text view. Callers either
 * inflate into a parent, which then serves as the root, or call bind on an existing tree. Both
 * paths end in one holder or a NullPointerException.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.R;

public final class ViewInfoIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icImage;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTextDescription;

  /**
   * Private, so instances come only from bind, which makes sure all three views were found.
   */
  private ViewInfoIconBinding(@NonNull View rootView, @NonNull AppCompatImageView icImage,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTextDescription) {
    this.rootView = rootView;
    this.icImage = icImage;
    this.tvText = tvText;
    this.tvTextDescription = tvTextDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_info_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoIconBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still set to
    // that view's ID, for example a missing tvText leaves id equal to R.id.tvText.
    missingId: {
      id = R.id.icImage;
      AppCompatImageView icImage = ViewBindings.findChildViewById(rootView, id);
      if (icImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextDescription;
      AppCompatTextView tvTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDescription == null) {
        break missingId;
      }

      return new ViewInfoIconBinding(rootView, icImage, tvText, tvTextDescription);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
