/*
 * Contract for one book on a horizontal shelf: purchase and wish flags, content type, cover
 * loading state, image URL, click action and availability.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

interface HorizontalShelveBook {
    val isPurchased: Boolean
    val isWished: Boolean
    val contentType: ContentTypeUIEntity
    val coverState: ImageState
    val imageUrl: String
    val onItemClick: () -> Unit
    val isAvailable: Boolean
}
