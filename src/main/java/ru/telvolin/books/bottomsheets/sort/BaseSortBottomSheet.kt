/*
 * Shows a bottom sheet for choosing a sort, for any enum that holds a string resource. It gives
 * BaseBottomSheet a builder that, inside a launched effect, puts together a header with a close
 * button, the caller's extra elements, a spacer, a sort title and a radio group. It then hands
 * that list back through the UI state callback. When the user picks a radio item, its index is
 * mapped back to an enum constant by ordinal and passed to the data's callback.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.bottomsheets.base.BaseBottomSheet
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.base.BottomSheetUiState
import ru.telvolin.books.core.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetCustomElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetRadioGroupElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * enumClass supplies the constants for both the radio labels and the reverse lookup; since Kotlin
 * lists enum constants in declaration order, list position and ordinal always match.
 */
@Composable
fun <T> BaseSortBottomSheet(
    enumClass: Class<T>,
    state: BottomSheetState<BaseSortBottomSheetUiData<T>>,
    onDismiss: () -> Unit
) where T : Enum<T>, T : ResHolder {
    BaseBottomSheet(
        state = state,
        onGetElements = { data, uiStateCallback ->
            LaunchedEffect(Unit) {
                // LaunchedEffect keyed on Unit runs this block once while the content stays in
                // composition, so the elements are built from the data seen on that first run.
                val titleElement = BottomSheetTitleWithCloseBtnElement(
                    title = data.title,
                    onCloseClick = onDismiss
                )
                // The current sort's ordinal is the preselected index. For example,
                // PodcastBottomSheetSort.OLD preselects index 1, and picking index 0 finds NEW and
                // passes it to onCloseAndSortChanged. If enumConstants were null, the list falls
                // back to one empty entry and no constant is found, so the callback is not
                // invoked.
                val radioGroupElement = BottomSheetRadioGroupElement(
                    initialIndex = data.sortType.ordinal,
                    onCloseAndIndexChanged = { id: Int ->
                        val selectedItem: T? = enumClass.enumConstants?.find { it.ordinal == id }
                        selectedItem?.let {
                            data.onCloseAndSortChanged(selectedItem)
                        }
                    },
                    list = enumClass.enumConstants?.toList()
                        ?.mapNotNull { item: T? -> item?.let { UiText.ResourceText(it.res) } }
                        ?: listOf(UiText.empty)
                )
                val sortByTitle = BottomSheetTitleElement(
                    text = UiText.ResourceText(R.string.core_sort_by_title)
                )
                // The order added here is the order shown: the header with its close button, the
                // caller's extra elements, a 16 dp gap, the sort title, then the radio options.
                val elements = buildList<BottomSheetElement> {
                    add(titleElement)
                    addAll(data.additionalElements)
                    add(BottomSheetCustomElement { Spacer(modifier = Modifier.height(16.dp)) })
                    add(sortByTitle)
                    add(radioGroupElement)
                }
                // Hands the finished element list to BaseBottomSheet through its state callback.
                uiStateCallback(BottomSheetUiState(elements = elements))
            }
        },
        onDismiss = onDismiss
    )
}
