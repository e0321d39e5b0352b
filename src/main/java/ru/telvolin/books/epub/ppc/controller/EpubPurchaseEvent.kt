/*
 * A closed, serializable set of seven singleton purchase-flow cases, so a `when` over
 * EpubPurchaseEvent can be exhaustive without an else branch.
 */
package ru.telvolin.books.epub.ppc.controller

import java.io.Serializable

sealed class EpubPurchaseEvent : Serializable {

    object CancelPurchaseFlow : EpubPurchaseEvent()

    object Error : EpubPurchaseEvent()

    object Init : EpubPurchaseEvent()

    object Loading : EpubPurchaseEvent()

    object PaymentAwait : EpubPurchaseEvent()

    object StartPurchaseFlow : EpubPurchaseEvent()

    object Success : EpubPurchaseEvent()
}
