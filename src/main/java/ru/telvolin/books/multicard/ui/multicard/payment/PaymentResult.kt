/*
 * Wraps the outcome of each payment route in one sealed type, so a single stream can deliver them
 * and a receiver can tell which route finished.
 */
package ru.telvolin.books.multicard.ui.multicard.payment

import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapResult

sealed class PaymentResult {

    class PayResult protected constructor() : PaymentResult() {
        lateinit var result: PayRoadMapAnalyticsEvents
            private set

        /**
         * Two PayResult values are equal when their results are equal; the identity check
         * short-circuits first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayResult) return false
            return result == other.result
        }

        override fun hashCode(): Int = result.hashCode()

        override fun toString(): String = "PayResult(result=$result)"
    }

    data class SubscriptionResult(val result: SubscriptionRoadMapResult) : PaymentResult()

    data class PurchasedByCoinsResult(val result: PurchaseByCoinsRoadMapResult) : PaymentResult()
}
