/*
 * Models which dialog the scanner screen shows: none, success, a loading message with text, or an
 * error with two button actions.
 */
package ru.telvolin.books.parallel.reading.screens.scanner

import ru.telvolin.books.ui.compose.utils.UiText

sealed class ScannerDialogState {

    object Success : ScannerDialogState()
    object Hidden : ScannerDialogState()

    data class Loading(
        val title: UiText,
        val description: UiText,
    ) : ScannerDialogState()

    /**
     * Callbacks compare by identity, so two Errors built with fresh lambdas are never equal.
     */
    data class Error(
        val title: UiText,
        val description: UiText,
        val secondaryBtnText: UiText,
        val onPrimaryBtnClick: () -> Unit,
        val onSecondaryBtnClick: () -> Unit,
    ) : ScannerDialogState()
}
