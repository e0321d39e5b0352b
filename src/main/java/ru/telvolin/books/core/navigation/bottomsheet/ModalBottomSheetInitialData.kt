package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue

/**
 * Initial [ModalBottomSheetValue] and skipHalfExpanded flag of a modal bottom sheet.
 */
internal data class ModalBottomSheetInitialData constructor(
    val state: ModalBottomSheetValue,
    val skipHalfExpanded: Boolean,
    val isVisible: Boolean = state != ModalBottomSheetValue.Hidden,
) {
    /**
     * The sheet value [sheetValue] with the half-expanded flag of the sheet data [data].
     */
    constructor(data: BottomSheetData, sheetValue: ModalBottomSheetValue, isVisible: Boolean) :
        this(sheetValue, data.skipHalfExpanded, isVisible)
}
