/*
 * Adapts LoadBookImage to ImageLoaderManager, passing each cover request through unchanged with
 * the same image view and book id.
 */
package ru.telvolin.books.droid.di.module

import android.widget.ImageView
import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.ui.utils.LoadBookImage

class BookImageLoader(
    private val imageLoaderManager: ImageLoaderManager
) : LoadBookImage {
    override fun loadSchoolBookCoverByBookId(imageView: ImageView, bookId: Int) {
        imageLoaderManager.loadSchoolBookCover(imageView, bookId)
    }
}
