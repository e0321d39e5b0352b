/*
 * Callbacks a screen implements to confirm or dismiss the payment dialog.
 */
package ru.telvolin.subscription.roadmap.ui

interface ConfirmDialogApi {
    fun confirm(confirmDialogData: ConfirmDialogData)
    fun onDissmissClick()
}
