/*
 * Holds the list of elements that a bottom sheet body draws.
 */
package ru.telvolin.books.bottomsheets.base

import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement

class BottomSheetUiState(val elements: List<BottomSheetElement>)
