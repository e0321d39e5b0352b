/*
 * Wraps the school_suggestions_layout tree. inflate() builds it, and bind() finds its single
 * RecyclerView, suggestions_container, and keeps it together with the FrameLayout root. If the
 * layout lacks that id, bind() throws with the id's name instead of returning a binding that holds
 * null.
 */
package ru.telvolin.books.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;

/**
 * Binding for the search suggestions pane: one list of suggested queries.
 */
public final class SchoolSuggestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView suggestionsContainer;

  private SchoolSuggestionsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView suggestionsContainer) {
    this.rootView = rootView;
    this.suggestionsContainer = suggestionsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolSuggestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolSuggestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and the root is attached by hand afterwards, so bind()
    // always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.school_suggestions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolSuggestionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.suggestions_container;
      // findChildViewById searches below rootView; a null result means the inflated layout lacks
      // this id.
      RecyclerView suggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new SchoolSuggestionsLayoutBinding((FrameLayout) rootView, suggestionsContainer);
    }
    // Reports the missing view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
