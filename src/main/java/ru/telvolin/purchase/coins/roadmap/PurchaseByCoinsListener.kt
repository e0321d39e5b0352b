/*
 * Callbacks a host implements to hear about dialog state changes and the dialog's get and cancel
 * clicks.
 */
package ru.telvolin.purchase.coins.roadmap

public interface PurchaseByCoinsListener {
    public fun onDialogStateChanged(state: PurchaseByCoinsDialogState)
    public fun onGetByCoinsInDialogClick()
    public fun onCancelGetInDialogClick()
}
