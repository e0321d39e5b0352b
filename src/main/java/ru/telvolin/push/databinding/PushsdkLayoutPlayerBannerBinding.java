/*
 * Binds the player banner layout, whose root is the custom SdkBanner view holding an
 * AppCompatButton, an ImageView and a TextView. inflate creates the tree from
 * R.layout.pushsdk_layout_player_banner and passes it to bind. bind resolves adv_button, adv_image
 * and adv_text in that order and then casts the root to SdkBanner. getRoot returns the SdkBanner
 * type itself, so callers can use its own methods without casting.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap2.R;
import ru.telvolin.push.player.widgets.SdkBanner;

public final class PushsdkLayoutPlayerBannerBinding implements ViewBinding {
  /**
   * Typed as SdkBanner rather than View. bind's cast guarantees this, so getRoot can return it
   * with that type.
   */
  @NonNull
  private final SdkBanner rootView;

  /**
   * Must be an AppCompatButton in the layout. A plain view under adv_button throws
   * ClassCastException in bind rather than a missing-view error.
   */
  @NonNull
  public final AppCompatButton advButton;

  @NonNull
  public final ImageView advImage;

  @NonNull
  public final TextView advText;

  private PushsdkLayoutPlayerBannerBinding(@NonNull SdkBanner rootView,
      @NonNull AppCompatButton advButton, @NonNull ImageView advImage, @NonNull TextView advText) {
    this.rootView = rootView;
    this.advButton = advButton;
    this.advImage = advImage;
    this.advText = advText;
  }

  @Override
  @NonNull
  public SdkBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutPlayerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the banner comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkLayoutPlayerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under the flag below. A non-null parent here only
    // supplies layout params, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pushsdk_layout_player_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkLayoutPlayerBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; when one is missing, id holds it for the error.
    int id;
    missingId: {
      // Lookups stop at the first absent id, and that id is the one reported.
      id = R.id.adv_button;
      AppCompatButton advButton = ViewBindings.findChildViewById(rootView, id);
      if (advButton == null) {
        break missingId;
      }

      id = R.id.adv_image;
      ImageView advImage = ViewBindings.findChildViewById(rootView, id);
      if (advImage == null) {
        break missingId;
      }

      id = R.id.adv_text;
      TextView advText = ViewBindings.findChildViewById(rootView, id);
      if (advText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not an SdkBanner, even when all
      // three children were found.
      return new PushsdkLayoutPlayerBannerBinding((SdkBanner) rootView, advButton, advImage,
          advText);
    }
    // Example: without adv_text the loop breaks with id equal to R.id.adv_text, and the exception
    // text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
