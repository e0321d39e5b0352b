/*
 * Hides the test deep link dialog by clearing the flag that the show action sets.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState

private class HideDeepLinkDialogAction(
    private val showTestDeepLinkDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTestDeepLinkDialog.value = false
    }
}
