/*
 * Binds the description layout's nine views into one object whose public final fields give callers
 * direct access: the rounded background, two guidelines, two icons and two MoreCountTextView
 * fields among them. inflate attaches the layout under a given parent and then binds from that
 * parent. bind looks up every ID in a fixed order and either returns the full holder or throws, so
 * a partly filled binding is never returned.
 */
package ru.telvolin.books.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.view.MoreCountTextView;
import ru.telvolin.books.ui.view.RoundedCornerFrameLayout;

/**
 * All ten fields are set once in the private constructor, and the binding keeps references to the
 * views for as long as it is held.
 */
public final class ViewDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final RoundedCornerFrameLayout descriptionViewBackground;

  @NonNull
  public final View divider;

  /**
   * gEnd and gStart are Guideline helpers bound like any other view, so a layout that drops either
   * one makes bind fail.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNextArrow;

  @NonNull
  public final MoreCountTextView tvDescription;

  @NonNull
  public final MoreCountTextView tvTitle;

  private ViewDescriptionBinding(@NonNull View rootView, @NonNull LinearLayout contentGroup,
      @NonNull RoundedCornerFrameLayout descriptionViewBackground, @NonNull View divider,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivNextArrow, @NonNull MoreCountTextView tvDescription,
      @NonNull MoreCountTextView tvTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.descriptionViewBackground = descriptionViewBackground;
    this.divider = divider;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.ivIcon = ivIcon;
    this.ivNextArrow = ivNextArrow;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, and bind then searches parent's
   * children, including any views it held before this call.
   */
  @NonNull
  public static ViewDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_description, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first view, in order from
    // contentGroup through tvTitle, that could not be found.
    missingId: {
      id = R.id.contentGroup;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.descriptionViewBackground;
      // The generic return of findChildViewById casts to the declared field type, so a view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // error.
      RoundedCornerFrameLayout descriptionViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (descriptionViewBackground == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gEnd;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.gStart;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNextArrow;
      AppCompatImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MoreCountTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MoreCountTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDescriptionBinding(rootView, contentGroup, descriptionViewBackground, divider,
          gEnd, gStart, ivIcon, ivNextArrow, tvDescription, tvTitle);
    }
    // Reaching here means a break fired, and the ID is turned into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
