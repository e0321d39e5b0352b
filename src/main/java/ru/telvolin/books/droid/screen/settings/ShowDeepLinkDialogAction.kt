/*
 * Opens the test deep link dialog by setting its visibility flag to true; the hide action resets
 * it.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState

private class ShowDeepLinkDialogAction(
    private val showTestDeepLinkDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTestDeepLinkDialog.value = true
    }
}
