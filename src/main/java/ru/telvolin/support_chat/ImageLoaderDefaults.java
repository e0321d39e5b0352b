/*
 * Fills in defaults for omitted loadImage arguments and forwards the call to a DefaultImageLoader.
 */
package ru.telvolin.support_chat;

import android.widget.ImageView;

public abstract class ImageLoaderDefaults {
  // Applies default values for the parameters whose bits are set in mask.
  public static void loadImage(ChatImageLoader loader, ImageView view, String url, IdentifiedItem item, int width, int height, boolean flag, int value, int mask) {
    // Each mask bit replaces one argument with its default: for mask 0x12, url becomes null and
    // width becomes 0, while the rest pass through. The loader must be a DefaultImageLoader, or
    // the cast throws.
    String actualUrl = (mask & 0x2) != 0 ? null : url;
    IdentifiedItem actualItem = (mask & 0x4) != 0 ? null : item;
    int actualWidth = (mask & 0x10) != 0 ? 0 : width;
    int actualHeight = (mask & 0x20) != 0 ? 0 : height;
    boolean actualFlag = (mask & 0x80) != 0 ? false : flag;
    int actualValue = (mask & 0x100) != 0 ? 0 : value;
    ((DefaultImageLoader) loader).load(view, actualUrl, actualItem, null, actualWidth, actualHeight, false, actualFlag, actualValue);
  }
}
