/*
 * Keeps a carousel entity only when its horizontalListUI has at least one element, and an empty
 * carousel yields false.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

private object HorizontalListNotEmptyFilter :
    (HorizontalCarouselUIEntity) -> Boolean by { curtainHorizontalList: HorizontalCarouselUIEntity ->
        curtainHorizontalList.horizontalListUI.isNotEmpty()
    }
