/*
 * Builds a bottom sheet where the user picks a content type and a sort order, and converts between
 * the sheet's content type choices and the app's ContentType. The composable gives BaseBottomSheet
 * a builder that assembles a title row, caller-supplied extras, a content type radio group, a
 * divider and a sort radio group. It then reports them through the UI state callback. Both radio
 * groups use enum ordinals as list positions, so a selection arrives as an index and is turned
 * back into an enum value before it reaches the UI data callbacks.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.telvolin.books.bottomsheets.base.BaseBottomSheet
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.base.BottomSheetUiState
import ru.telvolin.books.bottomsheets.sort.ResHolder
import ru.telvolin.books.core.R
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetCustomElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetRadioGroupElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun <SORT_TYPE> BaseSortWithContentTypeBottomSheetData(
    sortClass: Class<SORT_TYPE>,
    state: BottomSheetState<BaseSortWithContentTypeBottomSheetUiData<SORT_TYPE>>,
    onDismiss: () -> Unit,
) where SORT_TYPE : Enum<SORT_TYPE>, SORT_TYPE : ResHolder {
    BaseBottomSheet(
        state = state,
        onDismiss = onDismiss,
        onGetElements = { data, uiStateCallback ->
            LaunchedEffect(key1 = Unit) {
                val title =
                    BottomSheetTitleWithCloseBtnElement(title = data.title, onCloseClick = onDismiss)
                // Ordinals serve as radio indexes because the list below is built from values() in
                // declaration order.
                val selectedContentTypeId = data.contentType.ordinal
                val contentTypeTitleItems =
                    ContentTypeBottomSheet.values().map { UiText.ResourceText(it.res) }
                val contentTitles =
                    BottomSheetRadioGroupElement(
                        initialIndex = selectedContentTypeId,
                        onCloseAndIndexChanged = { position ->
                            ContentTypeBottomSheet.values()
                                .firstOrNull { it.ordinal == position }
                                ?.let { data.onCloseAndContentTypeChanged(it) }
                        },
                        list = contentTypeTitleItems,
                    )
                val sortTitle =
                    BottomSheetTitleElement(text = UiText.ResourceText(R.string.core_sort_by_title))
                val selectedSortId = data.sortType.ordinal
                // enumConstants comes from the class passed in; with BookBottomSheetSort this
                // yields four labels, and a sortType of RATING (ordinal 2) preselects the third.
                val items =
                    sortClass.enumConstants?.toList()
                        ?.mapNotNull { sort -> sort?.let { UiText.ResourceText(it.res) } }
                        ?: listOf(UiText.empty)
                val sortItems =
                    BottomSheetRadioGroupElement(
                        initialIndex = selectedSortId,
                        onCloseAndIndexChanged = { position ->
                            sortClass.enumConstants?.firstOrNull { it.ordinal == position }
                                ?.let {
                                    data.onCloseAndSortChanged.invoke(
                                        it
                                    )
                                }
                        },
                        list = items,
                    )
                val bottomSheetElements = buildList<BottomSheetElement> {
                    add(title)
                    // Extra elements go between the title and the content type group, so callers
                    // can insert rows without changing the rest of the layout.
                    addAll(data.additionalElements)
                    add(contentTitles)
                    add(BottomSheetCustomElement {
                        Divider(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(), thickness = 0.5.dp
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                    })
                    add(sortTitle)
                    add(sortItems)
                }
                // Publishes the assembled list; BaseBottomSheet receives it through this callback
                // rather than as a return value.
                uiStateCallback.invoke(BottomSheetUiState(bottomSheetElements))
            }
        })
}

// A missing content type, like a summary, maps to "all"; podcast episodes fall under podcasts.
fun ContentType?.toBottomSheetUi(): ContentTypeBottomSheet {
    return when (this) {
        is ContentType.BOOK -> ContentTypeBottomSheet.BOOK
        is ContentType.AUDIO -> ContentTypeBottomSheet.AUDIO
        is ContentType.PRESS -> ContentTypeBottomSheet.PRESS
        is ContentType.COMICS -> ContentTypeBottomSheet.COMICS
        is ContentType.PODCAST -> ContentTypeBottomSheet.PODCAST
        is ContentType.PODCAST_EPISODE -> ContentTypeBottomSheet.PODCAST
        is ContentType.SUMMARY, null -> ContentTypeBottomSheet.ALL
    }
}

/**
 * ALL becomes null, which matches how toBottomSheetUi treats null; the round trip is not exact,
 * since PODCAST_EPISODE and SUMMARY come back as PODCAST and null.
 */
fun ContentTypeBottomSheet.toApp(): ContentType? {
    return when (this) {
        ContentTypeBottomSheet.BOOK -> ContentType.BOOK
        ContentTypeBottomSheet.AUDIO -> ContentType.AUDIO
        ContentTypeBottomSheet.PRESS -> ContentType.PRESS
        // COMICS is made by a constructor call each time, unlike the other cases, which refer to
        // existing values.
        ContentTypeBottomSheet.COMICS -> ContentType.COMICS()
        ContentTypeBottomSheet.PODCAST -> ContentType.PODCAST
        ContentTypeBottomSheet.ALL -> null
    }
}
