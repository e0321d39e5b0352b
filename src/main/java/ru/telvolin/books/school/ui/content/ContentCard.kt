/*
 * Contract for adding a book cover card to a container and loading its image.
 */
package ru.telvolin.books.school.ui.content

import android.view.ViewGroup

interface ContentCard {
    fun addContentCard(viewGroup: ViewGroup)
    fun loadImage(bookId: Int)
}
