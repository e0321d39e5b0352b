/*
 * Contract for decoding a whole image at a Uri into a Bitmap using a Context; decode may throw any
 * Exception but never returns null.
 */
package ru.telvolin.books.detailimageloader.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface ImageDecoder {
    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;
}
