/*
 * Two-state flag that says whether the forgot-password dialog is shown.
 */
package ru.telvolin.books.childmode.screens.settings.logout

sealed class InfoForgotPasswordDialogState {
    object Hidden : InfoForgotPasswordDialogState()
    object Visible : InfoForgotPasswordDialogState()
}
