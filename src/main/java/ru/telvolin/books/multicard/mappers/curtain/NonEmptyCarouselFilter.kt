/*
 * A predicate that keeps a carousel only when its horizontalListUI holds at least one element; an
 * empty list gives false.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

internal object NonEmptyCarouselFilter : (HorizontalCarouselUIEntity) -> Boolean {
    override fun invoke(horizontalCaroulse: HorizontalCarouselUIEntity): Boolean {
        return horizontalCaroulse.horizontalListUI.isNotEmpty()
    }
}
