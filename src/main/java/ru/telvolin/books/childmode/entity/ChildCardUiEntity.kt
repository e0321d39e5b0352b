/*
 * Read-only card fields shared by every ChildCardUi variant, plus a check for whether the card is
 * only a placeholder.
 */
package ru.telvolin.books.childmode.entity

import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

sealed interface ChildCardUiEntity {
    val title: String
    val wishState: WishUiState
    val authors: String
    val contentType: ContentTypeUIEntity
    val description: String
    val imageUrl: String

    fun isPlaceholder(): Boolean
}
