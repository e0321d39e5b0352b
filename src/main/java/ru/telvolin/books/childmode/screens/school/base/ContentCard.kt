/*
 * Card contract: set a button's label, mount the card view into a container, and load an image by
 * book id.
 */
package ru.telvolin.books.childmode.screens.school.base

import android.view.ViewGroup
import ru.telvolin.books.ui.mts.BooksMTSButton

internal interface ContentCard {
    fun fillButtonText(view: BooksMTSButton)
    fun addContentCard(viewGroup: ViewGroup)
    fun loadImage(bookId: Int)
}
