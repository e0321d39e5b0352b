/*
 * Card holding a horizontal content list with a title, a total count and a click-all callback.
 */
package ru.telvolin.books.ui.compose.entity.card

import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.utils.UiText

sealed interface ResultCover : BaseCard {
    val totalCount: Int
    val list: List<ContentCardHorizontalUIEntity>
    val onClickAll: (String) -> Unit
    val title: UiText
}
