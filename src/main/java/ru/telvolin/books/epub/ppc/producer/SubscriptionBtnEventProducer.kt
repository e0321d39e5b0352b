/*
 * Write-side contract for the subscription button; unlike the other producers here, sendEvent is
 * not a suspend function.
 */
package ru.telvolin.books.epub.ppc.producer

interface SubscriptionBtnEventProducer {
    fun sendEvent(event: SubscriptionButtonState)
}
