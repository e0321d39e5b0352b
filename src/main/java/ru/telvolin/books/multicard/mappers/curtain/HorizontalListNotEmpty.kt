/*
 * A predicate that is true when the carousel's horizontal item list has at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

private object HorizontalListNotEmpty : (HorizontalCarouselUIEntity) -> Boolean {
    override fun invoke(info: HorizontalCarouselUIEntity): Boolean {
        return info.horizontalListUI.isNotEmpty()
    }
}
