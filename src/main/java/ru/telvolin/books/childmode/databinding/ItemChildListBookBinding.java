/*
 * Wraps a list-item layout in typed fields. inflate builds the item view from
 * R.layout.item_child_list_book and hands it to bind. bind looks up six children by id in a fixed
 * order, then either returns an instance or throws naming the first id that was not found. The
 * root is held twice, as rootView and as itemListBook.
 */
package ru.telvolin.books.childmode.databinding;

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

import ru.telvolin.books.childmode.R;

public final class ItemChildListBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView childAuthors;

  @NonNull
  public final View childAuthorsSkeleton;

  @NonNull
  public final View childContentImageSkeleton;

  @NonNull
  public final AppCompatTextView childTitle;

  @NonNull
  public final View childTitleSkeleton;

  @NonNull
  public final FrameLayout childVgContentImage;

  /**
   * Same object as rootView: bind fills it with the cast root, not with a lookup.
   */
  @NonNull
  public final ConstraintLayout itemListBook;

  private ItemChildListBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView childAuthors, @NonNull View childAuthorsSkeleton,
      @NonNull View childContentImageSkeleton, @NonNull AppCompatTextView childTitle,
      @NonNull View childTitleSkeleton, @NonNull FrameLayout childVgContentImage,
      @NonNull ConstraintLayout itemListBook) {
    this.rootView = rootView;
    this.childAuthors = childAuthors;
    this.childAuthorsSkeleton = childAuthorsSkeleton;
    this.childContentImageSkeleton = childContentImageSkeleton;
    this.childTitle = childTitle;
    this.childTitleSkeleton = childTitleSkeleton;
    this.childVgContentImage = childVgContentImage;
    this.itemListBook = itemListBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent without attaching, which lets the inflater build layout
   * params from parent. Attaching then happens through addView only when attachToParent is true.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemChildListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_list_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildListBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id still holding the failing id, so the message below names
    // that view. The order of lookups decides which id is reported when several views are absent.
    missingId: {
      id = R.id.child_authors;
      AppCompatTextView childAuthors = ViewBindings.findChildViewById(rootView, id);
      if (childAuthors == null) {
        break missingId;
      }

      id = R.id.child_authors_skeleton;
      View childAuthorsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (childAuthorsSkeleton == null) {
        break missingId;
      }

      id = R.id.child_content_image_skeleton;
      View childContentImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (childContentImageSkeleton == null) {
        break missingId;
      }

      id = R.id.child_title;
      AppCompatTextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.child_title_skeleton;
      View childTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (childTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.child_vg_content_image;
      FrameLayout childVgContentImage = ViewBindings.findChildViewById(rootView, id);
      if (childVgContentImage == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of another type throws ClassCastException
      // before construction.
      ConstraintLayout itemListBook = (ConstraintLayout) rootView;

      return new ItemChildListBookBinding((ConstraintLayout) rootView, childAuthors,
          childAuthorsSkeleton, childContentImageSkeleton, childTitle, childTitleSkeleton,
          childVgContentImage, itemListBook);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
