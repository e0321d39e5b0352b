/*
 * Sealed result of a payment step, split into a regular payment result and a coin purchase result,
 * each wrapping one value. Both subclasses define equals, hashCode and toString through that
 * single result field, as a data class would.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

/**
 * Класс результата работы с платежной системой по типам: оплата и покупка за монеты
 */
internal sealed class EpubPaymentResult {

    internal class EpubPayResult protected constructor() : EpubPaymentResult() {
        /**
         * result must be assigned before equals, hashCode or toString run, because reading an
         * unset lateinit property throws UninitializedPropertyAccessException.
         */
        lateinit var result: PayRoadMapAnalyticsEvents
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality requires the same subclass and an equal result.
            if (other !is EpubPayResult) return false

            if (result != other.result) return false

            return true
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "EpubPayResult(result=$result)"
        }
    }

    internal class EpubPurchasedByCoinsResult(val result: PurchaseByCoinsRoadMapResult) : EpubPaymentResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EpubPurchasedByCoinsResult) return false

            if (result != other.result) return false

            return true
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "EpubPurchasedByCoinsResult(result=$result)"
        }
    }
}
