/*
 * Binds the banner layout. It builds or receives the view tree, finds the button row, the header,
 * the icons, the texts and the two Buttons by id, and holds them in final fields. Both inflate
 * overloads pass to bind, which checks each required child in turn and throws an exception that
 * names the first one absent. The container field is the root itself, not a separate child.
 */
package ru.telvolin.design.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.banner.R;
import ru.telvolin.design.banner.R;

public final class LayoutMtsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final IconButton cancelButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with every argument already looked up and null-checked, so no field is
   * null.
   */
  private LayoutMtsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull IconButton cancelButton,
      @NonNull LinearLayout container, @NonNull ImageView exitIcon,
      @NonNull LinearLayout headerContainer, @NonNull TextView mainText,
      @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.container = container;
    this.exitIcon = exitIcon;
    this.headerContainer = headerContainer;
    this.mainText = mainText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  /**
   * Returns the same object as container, since bind assigns both from rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent only supplies layout params. Passing false keeps the returned view as the
    // layout root, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_mts_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so that a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both mainText and
    // title are absent, the error names mainText.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      IconButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // container is not looked up: it is the root view cast. A root that is not a LinearLayout
      // therefore throws ClassCastException here, before exitIcon is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.exitIcon;
      ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMtsBannerBinding((LinearLayout) rootView, buttonsContainer, cancelButton,
          container, exitIcon, headerContainer, mainText, negativeButton, positiveButton, title);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
