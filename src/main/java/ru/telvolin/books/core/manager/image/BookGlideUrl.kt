/*
 * Glide URL whose cache key, hash and equality depend only on bookId, so different URLs for one
 * book share a cache entry; id 42 gives key "42".
 */
package ru.telvolin.books.core.manager.image

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

class BookGlideUrl(
    private val bookId: Int,
    imageUrl: String,
    defaultHeaders: Headers
) : GlideUrl(imageUrl, defaultHeaders) {

    override fun getCacheKey(): String = bookId.hashCode().toString()

    override fun hashCode(): Int = bookId

    override fun equals(other: Any?): Boolean =
        if (other is BookGlideUrl) other.bookId == bookId else super.equals(other)
}
