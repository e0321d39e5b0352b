/*
 * Loads bitmaps from the app's own drawable resources, looking them up by the last path segment of
 * the source.
 */
package ru.telvolin.push.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Keep

/** Loads pictures named as app drawables: "res://name" or "android.resource://pkg/drawable/name". */
@Keep
class ResourceImageLoader(
    private val context: Context,
) : ImageLoader {

    /**
     * The prefixes are matched case-sensitively.
     */
    override fun canLoad(source: String): Boolean =
        source.startsWith("res://") || source.startsWith("android.resource://")

    override suspend fun load(source: String): Bitmap? {
        val name = source.substringAfterLast('/')
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        // 0 means no drawable has that name in this package.
        if (id == 0) return null
        // decodeResource gives null for drawables it cannot decode as a bitmap.
        return BitmapFactory.decodeResource(context.resources, id)
    }
}
