/*
 * Deprecated contract for loading a school book cover into an ImageView by book id.
 */
package ru.telvolin.books.ui.utils

import android.widget.ImageView

@Deprecated(
    message = "Use ImageLoaderManager for old api, for new MtsImageLoader",
)
interface LoadBookImage {
    fun loadSchoolBookCoverByBookId(imageView: ImageView, bookId: Int)
}
