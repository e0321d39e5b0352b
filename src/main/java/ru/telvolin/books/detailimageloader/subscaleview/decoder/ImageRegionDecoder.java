/*
 * Contract for decoding rectangles of an image: init opens the Uri and returns the image size as a
 * Point, decodeRegion returns a bitmap for a rectangle at a sample size, isReady reports
 * readiness, and recycle releases it.
 */
package ru.telvolin.books.detailimageloader.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface ImageRegionDecoder {
    @NonNull
    Point init(Context context, @NonNull Uri uri) throws Exception;

    @NonNull
    Bitmap decodeRegion(@NonNull Rect rect, int sampleSize);

    boolean isReady();

    void recycle();

}
