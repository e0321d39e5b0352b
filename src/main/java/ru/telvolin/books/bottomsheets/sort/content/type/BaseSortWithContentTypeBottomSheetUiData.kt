/*
 * Holds the current selections and change callbacks that the sort and content type bottom sheet
 * reads to build its two radio groups and to report the user's choices.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.bottomsheets.sort.ResHolder
import ru.telvolin.books.core.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.utils.UiText

data class BaseSortWithContentTypeBottomSheetUiData<SORT_TYPE>(
    val sortType: SORT_TYPE,
    val onCloseAndSortChanged: (SORT_TYPE) -> Unit,
    val additionalElements: List<BottomSheetElement> = emptyList(),
    val contentType: ContentTypeBottomSheet,
    val onCloseAndContentTypeChanged: (ContentTypeBottomSheet) -> Unit
) : TitleProvider where SORT_TYPE : Enum<SORT_TYPE>, SORT_TYPE : ResHolder {
    /**
     * The heading is always this one string resource, whatever the sort type.
     */
    override val title: UiText
        get() = UiText.ResourceText(R.string.core_show)
}
