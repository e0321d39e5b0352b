package ru.telvolin.push.utils.image

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * Loads a push picture. A loader answers null for a source it does not handle or cannot read, so
 * the next loader can try.
 */
@Keep
interface ImageLoader {
    fun canLoad(source: String): Boolean

    suspend fun load(source: String): Bitmap?
}
