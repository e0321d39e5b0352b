/*
 * Predicate that is true when the carousel's horizontalListUI holds at least one entry and false
 * when that list is empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

internal object AudioCarouselNotEmpty : Function1<HorizontalCarouselUIEntity, Boolean> {
    override fun invoke(carousel: HorizontalCarouselUIEntity): Boolean {
        return carousel.horizontalListUI.isNotEmpty()
    }
}
