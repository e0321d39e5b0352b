/*
 * Dialog state: hidden, shown for a content id with its CoinsData, or an error.
 */
package ru.telvolin.purchase.coins.roadmap

sealed class PurchaseByCoinsDialogState {

    object None : PurchaseByCoinsDialogState()
    class Visible(val contentId: Int, val coinsData: CoinsData) : PurchaseByCoinsDialogState()
    object Error : PurchaseByCoinsDialogState()
}
