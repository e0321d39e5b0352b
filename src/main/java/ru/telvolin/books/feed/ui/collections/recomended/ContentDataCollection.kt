/*
 * Carries a recommended collection's title, accessibility filter and paged catalog list; built
 * with no arguments, it has an empty title, a placeholder filter and Init status.
 */
package ru.telvolin.books.feed.ui.collections.recomended

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

class ContentDataCollection(
    val title: String = "",
    val filterAccess: FilterAccessUiEntity = FilterAccessUiEntity.Placeholder,
    val status: PagingState<List<VerticalCatalogUIEntity>> = PagingState.Init
)
