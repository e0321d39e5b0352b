/*
 * Holds the current podcast sort, its change callback and a title that defaults to the generic
 * sort title resource.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.core.R
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.utils.UiText

data class SortPodcastBottomSheetData(
    override val title: UiText = UiText.ResourceText(R.string.core_sort_title),
    val sortType: PodcastsSort,
    val onCloseAndSortChanged: (PodcastsSort) -> Unit,
    val additionalElements: List<BottomSheetElement> = listOf(),
) : TitleProvider
