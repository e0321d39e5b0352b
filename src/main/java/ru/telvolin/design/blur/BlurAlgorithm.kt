package ru.telvolin.design.blur

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * A way of blurring the downscaled snapshot that a [BlurController] takes of the content behind
 * its view.
 */
interface BlurAlgorithm {
    /**
     * Blurs [bitmap] with [blurRadius] and returns the result, which is the same bitmap when
     * [canModifyBitmap] is true.
     */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap

    fun destroy()

    fun canModifyBitmap(): Boolean

    fun getSupportedBitmapConfig(): Bitmap.Config

    /**
     * How many times the snapshot is smaller than the view on each side.
     */
    fun scaleFactor(): Float

    fun render(canvas: Canvas, bitmap: Bitmap)
}
