/*
 * Models an action sheet as either a loaded list of actions or a loading placeholder, and turns
 * either one into a flat BottomSheetUiState element list that starts with the title and close
 * button.
 */
package ru.telvolin.books.bottomsheets.actions.base

import ru.telvolin.books.bottomsheets.base.BottomSheetUiState
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetProgressElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement

internal sealed class ActionBottomSheetUiState(
    private val titleElement: BottomSheetTitleWithCloseBtnElement
) {
    abstract fun toBottomSheetUiState(): BottomSheetUiState

    data class Data(
        val titleElement: BottomSheetTitleWithCloseBtnElement,
        val actions: List<BottomSheetElement>
    ) : ActionBottomSheetUiState(titleElement) {
        override fun toBottomSheetUiState(): BottomSheetUiState {
            // The title comes first and the actions follow in the order given, so an empty actions
            // list gives a sheet with only its title.
            val elements = buildList<BottomSheetElement> {
                add(titleElement)
                addAll(actions)
            }
            return BottomSheetUiState(elements)
        }
    }

    data class Placeholder(val titleElement: BottomSheetTitleWithCloseBtnElement) :
        ActionBottomSheetUiState(titleElement) {
        /**
         * The progress element follows the title, so a sheet still waiting for its actions shows
         * just the title and the progress element.
         */
        override fun toBottomSheetUiState() =
            BottomSheetUiState(listOf(titleElement, BottomSheetProgressElement))
    }
}
