/*
 * Wraps the outcome of a subscription, coin-purchase or pay flow in one sealed type, so callers
 * can branch on which flow finished.
 */
package ru.telvolin.books.offer

import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapResult

sealed class PaymentResult {

    data class SubscriptionResult(
        val result: SubscriptionRoadMapResult,
    ) : PaymentResult()

    data class PurchasedByCoinsResult(
        val result: PurchaseByCoinsRoadMapResult,
    ) : PaymentResult()

    /**
     * Equality, hashing and toString all read result, so calling them on an instance whose result
     * was never set throws UninitializedPropertyAccessException.
     */
    class PayResult protected constructor() : PaymentResult() {
        lateinit var result: PayRoadMapAnalyticsEvents
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayResult) return false
            return result == other.result
        }

        override fun hashCode(): Int = result.hashCode()

        override fun toString(): String = "PayResult(result=$result)"
    }
}
