/*
 * Binds the connection-error layout, which pairs a retry button with a NoInternetView. Its content
 * is inflated straight into the caller's parent, and that parent becomes the binding root. bind
 * then requires both children to be found beneath whatever root it is given.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.NoInternetView;

public final class LayoutConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BooksMTSButton connectionErrorRepeat;

  @NonNull
  public final NoInternetView noInternet;

  private LayoutConnectionErrorBinding(@NonNull View rootView,
      @NonNull BooksMTSButton connectionErrorRepeat, @NonNull NoInternetView noInternet) {
    this.rootView = rootView;
    this.connectionErrorRepeat = connectionErrorRepeat;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, since content can only be merged into an existing
    // container and bind needs it as the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is unused because
    // bind works from parent.
    inflater.inflate(R.layout.layout_connection_error, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConnectionErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The retry button is checked first, so if both views are absent the message names
      // connectionErrorRepeat.
      id = R.id.connectionErrorRepeat;
      BooksMTSButton connectionErrorRepeat = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorRepeat == null) {
        break missingId;
      }

      id = R.id.noInternet;
      NoInternetView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container type is accepted as the root.
      return new LayoutConnectionErrorBinding(rootView, connectionErrorRepeat, noInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
