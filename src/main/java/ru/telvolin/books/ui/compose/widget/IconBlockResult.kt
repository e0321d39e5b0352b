package ru.telvolin.books.ui.compose.widget

import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem

/**
 * Sealed, so all implementations sit in this module and package, and when-checks over it are
 * exhaustive.
 */
sealed interface IconBlockResult {
    val totalCount: Int
    val iconBlockType: IconBlockType
    val itemList: List<IconItem>
}
