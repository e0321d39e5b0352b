/*
 * Whether the promo-code check dialog is shown and, if open, its inner stage.
 */
package ru.telvolin.promocode.roadmap

sealed class CheckPromoCodeDialogState {

    data class Open(val dialogState: DialogState = DialogState.Base) : CheckPromoCodeDialogState()

    data object Close : CheckPromoCodeDialogState()

    /**
     * Close gives false here and in isError, since the safe cast yields null.
     */
    fun isLoading() = (this as? Open)?.dialogState is DialogState.Loading

    fun isError() = (this as? Open)?.dialogState is DialogState.Error
}
