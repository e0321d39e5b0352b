package ru.telvolin.books.reader.entity

import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement

/**
 * Data class equality compares the list by its elements, in order.
 */
internal data class ActionsSheet(
    val actionsList: List<BottomSheetElement>
)
