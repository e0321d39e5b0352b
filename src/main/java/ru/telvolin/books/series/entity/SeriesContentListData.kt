/*
 * Immutable state for the series list: title, cover style, paging status, filter access and total
 * count. The defaults give an empty title, MIX covers, Init status, a placeholder filter and zero
 * count.
 */
package ru.telvolin.books.series.entity

import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI

data class SeriesContentListData(
    val title: String = "",
    val coverType: CoverType = CoverType.MIX,
    val status: PagingStateUI<List<SeriesUiEntity>> = PagingStateUI.Init(),
    val filterAccess: FilterAccessUiEntity = FilterAccessUiEntity.Placeholder,
    val totalCount: Int = 0
)
