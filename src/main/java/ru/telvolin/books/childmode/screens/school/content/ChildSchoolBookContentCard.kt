/*
 * Shows a school book cover as a content card. addContentCard puts one lazily created
 * BookCoverView into the container, and loadImage fills that same view's image by book id, so both
 * work on one shared instance.
 */
package ru.telvolin.books.childmode.screens.school.content

import android.content.Context
import android.view.ViewGroup
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.screens.school.base.ContentCard
import ru.telvolin.books.ui.mts.BooksMTSButton
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.books.ui.view.BookCoverView

internal class ChildSchoolBookContentCard(private val context: Context, private val loadImage: LoadBookImage):
    ContentCard {

    private val contentImage by lazy { BookCoverView(context) }

    override fun fillButtonText(view: BooksMTSButton) {
        view.text = context.getString(R.string.child_school_content_card_btn_open_title)
    }

    override fun addContentCard(viewGroup: ViewGroup) {
        // Clearing first leaves the cover as the only child, and lets a repeated call re-add it
        // without it still having a parent.
        viewGroup.removeAllViews()

        viewGroup.addView(contentImage)
    }

    override fun loadImage(bookId: Int) {
        loadImage.loadSchoolBookCoverByBookId(contentImage.vImageView, bookId)
    }
}
