/*
 * Describes whether the confirmation dialog is shown; only Visible carries data to render.
 */
package ru.telvolin.subscription.roadmap.ui

sealed class ConfirmDialogState {
    object Hidden : ConfirmDialogState()
    class Visible(val data: ConfirmDialogData) : ConfirmDialogState()
}
