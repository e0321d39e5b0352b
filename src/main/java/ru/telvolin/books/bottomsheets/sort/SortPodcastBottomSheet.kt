/*
 * Builds the podcast sort bottom sheet on top of BaseBottomSheet. When the sheet asks for its
 * elements, it assembles a title row with a close button, the data's extra elements, a fixed text
 * block and a radio group of PodcastBottomSheetSort options, and returns them through the
 * callback. The radio group starts at the ordinal of data.sortType. A picked position is matched
 * by ordinal, converted to PodcastsSort and passed to onCloseAndSortChanged.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.telvolin.books.bottomsheets.base.BaseBottomSheet
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.base.BottomSheetUiState
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetCustomElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetRadioGroupElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun SortPodcastBottomSheet(
    state: BottomSheetState<SortPodcastBottomSheetData>,
    onDismiss: () -> Unit
) {
    BaseBottomSheet(
        state = state,
        onDismiss = onDismiss,
        onGetElements = { data: SortPodcastBottomSheetData,
        uiStateCallBack: (BottomSheetUiState) -> Unit ->
        LaunchedEffect(key1 = Unit) {
            val closeBtnElement = BottomSheetTitleWithCloseBtnElement(
                title = data.title,
                onCloseClick = onDismiss,
            )

            val sortEnum = data.sortType
            val ordinal = sortEnum.ordinal

            val radioGroupElement = BottomSheetRadioGroupElement(
                initialIndex = ordinal,
                onCloseAndIndexChanged = { position ->
                    PodcastBottomSheetSort::class.java.enumConstants?.find {
                        it.ordinal == position
                    }?.let {
                        data.onCloseAndSortChanged(it.toApp())
                    }
                },
                list = PodcastBottomSheetSort::class.java.enumConstants?.mapNotNull {
                    it?.let { sort -> UiText.ResourceText(sort.res) }
                } ?: listOf(UiText.empty)
            )

            val uiState = BottomSheetUiState(
                buildList {
                    add(closeBtnElement)
                    addAll(data.additionalElements)
                    add(BottomSheetCustomElement(content = {
                        FilterSortDefaultTextContent()
                    }))
                    add(radioGroupElement)
                }
            )

            uiStateCallBack.invoke(uiState)
        }
    })
}

/**
 * This is exhaustive over PodcastBottomSheetSort, so adding a constant there fails compilation
 * until it is mapped.
 */
private fun PodcastBottomSheetSort.toApp(): PodcastsSort {
    return when (this) {
        PodcastBottomSheetSort.NEW -> PodcastsSort.NEW
        PodcastBottomSheetSort.OLD -> PodcastsSort.OLD
    }
}
