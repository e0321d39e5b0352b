/*
 * Carries five display flags and a payments label for a client subscription screen, as an
 * immutable value that can pass through Java serialization. Equality, hashing and the string form
 * are written by hand over all six constructor properties, in declaration order. As a result, two
 * instances built from the same values compare equal and produce the same hash.
 */
package ru.telvolin.books.entity.pojo.subscriptions.styles

import java.io.Serializable

class StyleOptionsClientSubscription(
    val isShowTarifficationDate: Boolean,
    val isShowUnsubscribeButton: Boolean,
    val isShowRetryTarifficationButton: Boolean,
    val isShowChangeBillingTypeButton: Boolean,
    val paymentsLabel: String,
    val isShowResumeButtons: Boolean
) : Serializable {

    /**
     * Returns false at the first property that differs. Any property added to the constructor must
     * also be added here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleOptionsClientSubscription) return false

        if (isShowTarifficationDate != other.isShowTarifficationDate) return false
        if (isShowUnsubscribeButton != other.isShowUnsubscribeButton) return false
        if (isShowRetryTarifficationButton != other.isShowRetryTarifficationButton) return false
        if (isShowChangeBillingTypeButton != other.isShowChangeBillingTypeButton) return false
        if (paymentsLabel != other.paymentsLabel) return false
        if (isShowResumeButtons != other.isShowResumeButtons) return false

        return true
    }

    /**
     * Folds each property in with the multiplier 31. The Boolean flags add fixed values: 1231 for
     * true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = isShowTarifficationDate.hashCode()
        result = 31 * result + isShowUnsubscribeButton.hashCode()
        result = 31 * result + isShowRetryTarifficationButton.hashCode()
        result = 31 * result + isShowChangeBillingTypeButton.hashCode()
        result = 31 * result + paymentsLabel.hashCode()
        result = 31 * result + isShowResumeButtons.hashCode()
        return result
    }

    override fun toString(): String {
        return "StyleOptionsClientSubscription(isShowTarifficationDate=$isShowTarifficationDate, isShowUnsubscribeButton=$isShowUnsubscribeButton, isShowRetryTarifficationButton=$isShowRetryTarifficationButton, isShowChangeBillingTypeButton=$isShowChangeBillingTypeButton, paymentsLabel=$paymentsLabel, isShowResumeButtons=$isShowResumeButtons)"
    }
}
