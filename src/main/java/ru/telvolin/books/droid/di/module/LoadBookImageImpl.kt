/*
 * Implements LoadBookImage by forwarding each school-cover request to ImageLoaderManager.
 */
package ru.telvolin.books.droid.di.module

import android.widget.ImageView
import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.ui.utils.LoadBookImage

/**
 * The old school-cover loading, handed to ImageLoaderManager.
 */
@Suppress("DEPRECATION")
class LoadBookImageImpl(
    private val imageLoaderManager: ImageLoaderManager,
) : LoadBookImage {

    /**
     * The image view and book id go through unchanged, and bookId is not checked here.
     */
    override fun loadSchoolBookCoverByBookId(imageView: ImageView, bookId: Int) {
        imageLoaderManager.loadSchoolBookCover(imageView, bookId)
    }
}
