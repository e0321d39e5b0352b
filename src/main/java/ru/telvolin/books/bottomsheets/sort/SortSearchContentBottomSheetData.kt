/*
 * Holds the input for the search-content sort sheet: the current SearchSortOrder, a
 * FilterAccessUiEntity and a callback that receives the chosen order.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.search.SearchSortOrder
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity

data class SortSearchContentBottomSheetData(
    val sortType: SearchSortOrder,
    val filterAccess: FilterAccessUiEntity,
    val onCloseAndSortChanged: (SearchSortOrder) -> Unit,
) : TitleProvider
