package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue

/**
 * Initial [ModalBottomSheetValue] and skipHalfExpanded flag of a modal bottom sheet.
 */
internal data class ModalBottomSheetInitialData constructor(val state: ModalBottomSheetValue, val skipHalfExpanded: Boolean)
