/*
 * Tests a carousel entity the same way as HorizontalListNotEmptyFilter and gives true when
 * horizontalListUI is non-empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

private object HorizontalListNotEmptyPredicate :
    (HorizontalCarouselUIEntity) -> Boolean by { horizontal: HorizontalCarouselUIEntity ->
        horizontal.horizontalListUI.isNotEmpty()
    }
