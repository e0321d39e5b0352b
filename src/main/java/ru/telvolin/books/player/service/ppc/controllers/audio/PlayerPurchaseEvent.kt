/*
 * Names the stages of a player purchase, from Init and Loading through starting or cancelling the
 * purchase flow and awaiting payment to Error or Success.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import java.io.Serializable

sealed class PlayerPurchaseEvent : Serializable {
    object Init: PlayerPurchaseEvent()
    object Loading: PlayerPurchaseEvent()
    object StartPurchaseFlow: PlayerPurchaseEvent()
    object CancelPurchaseFlow: PlayerPurchaseEvent()
    object PaymentAwait: PlayerPurchaseEvent()
    object Error: PlayerPurchaseEvent()
    object Success: PlayerPurchaseEvent()
}
