/*
 * Carries what the sort sheet needs: a title that defaults to the generic sort label, the current
 * choice, extra elements placed above the options, and the selection callback.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.core.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The ordinal of sortType picks which radio item starts selected.
 */
data class BaseSortBottomSheetUiData<T>(
    override val title: UiText = UiText.ResourceText(R.string.core_sort_by_title),
    val sortType: T,
    val additionalElements: List<BottomSheetElement> = emptyList(),
    val onCloseAndSortChanged: (sortType: T) -> Unit
) : TitleProvider where T : Enum<T>, T : ResHolder
