/*
 * Common set of purchase-flow states that the subscription, coin and money payment roadmaps are
 * each mapped into.
 */
package ru.telvolin.books.multicard.ui.multicard.payment

internal sealed class MulticardRoadMapEvent {

    object Init : MulticardRoadMapEvent()

    object Loading : MulticardRoadMapEvent()

    object Success : MulticardRoadMapEvent()

    object PaymentAwait : MulticardRoadMapEvent()

    object StartPurchaseFlow : MulticardRoadMapEvent()
}
