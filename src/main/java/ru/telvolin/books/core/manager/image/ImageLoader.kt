package ru.telvolin.books.core.manager.image

import android.content.Context

/**
 * Holds what one image request loads (a url string, [com.bumptech.glide.load.model.GlideUrl], file or uri)
 * and the context whose [GlideProvider] runs it; [CoreRequestBuilder] builds the Glide request from it.
 */
class ImageLoader private constructor(
    val context: Context,
    val loadSource: Any?,
) {

    class Builder(private val context: Context) {

        fun load(source: Any?): CoreRequestBuilder.Builder =
            CoreRequestBuilder.Builder(ImageLoader(context, source))
    }
}
