/*
 * Predicate that accepts a carousel only when its horizontalListUI holds at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

internal object NonEmptyHorizontalListCheck : (HorizontalCarouselUIEntity) -> Boolean {
    override operator fun invoke(it: HorizontalCarouselUIEntity): Boolean = it.horizontalListUI.isNotEmpty()
}
