/*
 * Receives a bitmap load's outcome: the bitmap, an error drawable or id, or a cleared placeholder.
 */
package ru.telvolin.books.core.manager.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface BitmapLoaderListener {
    fun loaded(resource: Bitmap)
    fun error(errorDrawable: Drawable?)
    fun errorId(errorId: Int?)

    fun onResourceCleared(placeholder: Drawable?)
}
