/*
 * Card whose content is given as icon block data.
 */
package ru.telvolin.books.ui.compose.entity.card

import ru.telvolin.books.ui.compose.widget.IconBlockResultData

sealed interface ResultIcon : BaseCard {
    val data: IconBlockResultData
}
