/*
 * Declares a suspending emit of PlayerPurchaseEvent values.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerPurchaseEvent

interface PurchaseProcessEventProvider {

    suspend fun emit(process: PlayerPurchaseEvent)
}
