/*
 * Puts one cover view into a container and loads a school book's cover into it by id. The cover
 * view is created lazily, once per card.
 */
package ru.telvolin.books.school.ui.content

import android.content.Context
import android.view.ViewGroup
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.books.ui.view.BookCoverView

internal class SchoolBookContentCard(
    private val context: Context,
    private val loadImage: LoadBookImage
) : ContentCard {

    private val contentImage by lazy {
        BookCoverView(context)
    }

    /**
     * Clears the container first so it holds only this cover.
     */
    override fun addContentCard(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
        viewGroup.addView(contentImage)
    }

    override fun loadImage(bookId: Int) {
        loadImage.loadSchoolBookCoverByBookId(contentImage.vImageView, bookId)
    }
}
