/*
 * Collects the controller's purchase flow and hands each event to PurchaseEventCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal suspend fun PurchaseController.collectPurchaseEvents() {
    purchaseObserveProvider.purchaseFlow.collect(PurchaseEventCollector(this))
}
