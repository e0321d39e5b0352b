/*
 * Filter that keeps a horizontal carousel only when its horizontalListUI has at least one entry,
 * dropping empty carousels.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

internal object NonEmptyHorizontalCarouselFilter :
    Function1<HorizontalCarouselUIEntity, Boolean> {
    override fun invoke(carouselUIEntity: HorizontalCarouselUIEntity): Boolean =
        carouselUIEntity.horizontalListUI.isNotEmpty()
}
