/*
 * Wraps the list of elements an actions bottom sheet displays.
 */
package ru.telvolin.books.reader.entity

import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement

data class ActionsSheet(
    val actionsList: List<BottomSheetElement>
)
