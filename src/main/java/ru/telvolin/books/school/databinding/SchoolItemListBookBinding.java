/*
 * Binds the school_item_list_book layout to typed fields. inflate() builds the view tree and
 * passes its root to bind(), which looks up each child by id. bind() either returns a binding
 * holding all of them or throws, naming the first id it could not find. The root ConstraintLayout
 * is exposed a second time as itemListBook. Every field is final and set once, so a binding keeps
 * the views that were found at bind time.
 */
package ru.telvolin.books.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;

/**
 * Typed handles to one school book row. Each skeleton view stands in for the cover, title or
 * authors while the row waits for its book.
 */
public final class SchoolItemListBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authors;

  @NonNull
  public final View authorsSkeleton;

  @NonNull
  public final View contentImageSkeleton;

  @NonNull
  public final ConstraintLayout itemListBook;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleSkeleton;

  @NonNull
  public final FrameLayout vgContentImage;

  /**
   * Private, so a binding can only come from bind(), after every view has been found.
   */
  private SchoolItemListBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authors, @NonNull View authorsSkeleton,
      @NonNull View contentImageSkeleton, @NonNull ConstraintLayout itemListBook,
      @NonNull AppCompatTextView title, @NonNull View titleSkeleton,
      @NonNull FrameLayout vgContentImage) {
    this.rootView = rootView;
    this.authors = authors;
    this.authorsSkeleton = authorsSkeleton;
    this.contentImageSkeleton = contentImageSkeleton;
    this.itemListBook = itemListBook;
    this.title = title;
    this.titleSkeleton = titleSkeleton;
    this.vgContentImage = vgContentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolItemListBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from a parent are not applied and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolItemListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards. Either way parent
    // supplies the layout params, and bind() always gets the layout's own root rather than parent.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.school_item_list_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolItemListBookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into a name.
    missingId: {
      id = R.id.authors;
      AppCompatTextView authors = ViewBindings.findChildViewById(rootView, id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.authors_skeleton;
      View authorsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (authorsSkeleton == null) {
        break missingId;
      }

      id = R.id.content_image_skeleton;
      View contentImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (contentImageSkeleton == null) {
        break missingId;
      }

      // No lookup is done for itemListBook because it is the root itself. The cast succeeds only
      // if the layout's root is a ConstraintLayout; otherwise it throws ClassCastException.
      ConstraintLayout itemListBook = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_skeleton;
      View titleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (titleSkeleton == null) {
        break missingId;
      }

      id = R.id.vg_content_image;
      FrameLayout vgContentImage = ViewBindings.findChildViewById(rootView, id);
      if (vgContentImage == null) {
        break missingId;
      }

      return new SchoolItemListBookBinding((ConstraintLayout) rootView, authors, authorsSkeleton,
          contentImageSkeleton, itemListBook, title, titleSkeleton, vgContentImage);
    }
    // getResourceName gives the id's full resource name. For a missing title, the exception
    // therefore names that id instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
