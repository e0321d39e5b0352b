/*
 * Steps of a coin purchase flow, from Init through Loading to Success, Error or a user cancel.
 */
package ru.telvolin.purchase.coins.roadmap

sealed class PurchaseByCoinsEvent {

    object Init : PurchaseByCoinsEvent()

    object Loading : PurchaseByCoinsEvent()

    object Success : PurchaseByCoinsEvent()

    object Error : PurchaseByCoinsEvent()

    object UserCancelPurchaseProcess : PurchaseByCoinsEvent()
}
