/*
 * Holds one user's subscription state: activation, cancellation, creation and trial dates each
 * stored as a string date-time next to a Long timestamp, plus billing type, status, ids and style
 * options. Only the modal-card date-time and timestamp may be null. Nothing here checks that a
 * string and its timestamp agree; both are kept as supplied. equals, hashCode and toString all
 * walk the same seventeen properties in declaration order, so a new property must be added to all
 * three to keep equality and hashing consistent.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsClientSubscription

/**
 * Подписка пользователя
 */
class ClientSubscription(val activeBeforeDateTime: String,
                         val activeBeforeTimestamp: Long,
                         val billingType: BillingType,
                         val cancelledDateTime: String,
                         val cancelledTimestamp: Long,
                         val createdDateTime: String,
                         val createdTimestamp: Long,
                         val status: Status,
                         val subscriptionId: Int,
                         val id: Int,
                         val trialEndDateTime: String,
                         val trialEndTimestamp: Long,
                         val trialStartDateTime: String,
                         val trialStartTimestamp: Long,
                         val showModalCardDateTime: String?,
                         val showModalCardTimestamp: Long?,
                         val styleOptions: StyleOptionsClientSubscription) : Serializable {
    /**
     * Equal only when all seventeen properties match; Kotlin == on the nullable modal-card pair
     * treats two nulls as equal and null against a value as unequal, so no explicit null check is
     * needed, and billingType compares through BillingType.equals on id, name and text.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is ClientSubscription) {
            false
        } else activeBeforeDateTime == other.activeBeforeDateTime &&
                activeBeforeTimestamp == other.activeBeforeTimestamp &&
                billingType == other.billingType &&
                cancelledDateTime == other.cancelledDateTime &&
                cancelledTimestamp == other.cancelledTimestamp &&
                createdDateTime == other.createdDateTime &&
                createdTimestamp == other.createdTimestamp &&
                status == other.status &&
                subscriptionId == other.subscriptionId &&
                id == other.id &&
                trialEndDateTime == other.trialEndDateTime &&
                trialEndTimestamp == other.trialEndTimestamp &&
                trialStartDateTime == other.trialStartDateTime &&
                trialStartTimestamp == other.trialStartTimestamp &&
                showModalCardDateTime == other.showModalCardDateTime &&
                showModalCardTimestamp == other.showModalCardTimestamp &&
                styleOptions == other.styleOptions
    }

    /**
     * Folds the same properties as equals with the 31 multiplier, so equal subscriptions hash
     * equally; Int arithmetic wraps silently on overflow, and each Long timestamp contributes
     * Long.hashCode, which XORs its high and low 32 bits, e.g. 5L gives 5.
     */
    override fun hashCode(): Int {
        var result = activeBeforeDateTime.hashCode()
        result = 31 * result + activeBeforeTimestamp.hashCode()
        result = 31 * result + billingType.hashCode()
        result = 31 * result + cancelledDateTime.hashCode()
        result = 31 * result + cancelledTimestamp.hashCode()
        result = 31 * result + createdDateTime.hashCode()
        result = 31 * result + createdTimestamp.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + trialEndDateTime.hashCode()
        result = 31 * result + trialEndTimestamp.hashCode()
        result = 31 * result + trialStartDateTime.hashCode()
        result = 31 * result + trialStartTimestamp.hashCode()
        // A null modal-card date-time contributes 0, matching equals where two nulls count as
        // equal.
        result = 31 * result + (showModalCardDateTime?.hashCode() ?: 0)
        // The nullable timestamp follows the same rule: null adds 0, a value adds its Long hash.
        result = 31 * result + (showModalCardTimestamp?.hashCode() ?: 0)
        result = 31 * result + styleOptions.hashCode()
        return result
    }

    /**
     * Nested values print through their own toString, e.g. billingType appears as
     * BillingType(id=…, name=…, text=…).
     */
    override fun toString(): String {
        return "ClientSubscription(" +
                "activeBeforeDateTime=$activeBeforeDateTime, " +
                "activeBeforeTimestamp=$activeBeforeTimestamp, " +
                "billingType=$billingType, " +
                "cancelledDateTime=$cancelledDateTime, " +
                "cancelledTimestamp=$cancelledTimestamp, " +
                "createdDateTime=$createdDateTime, " +
                "createdTimestamp=$createdTimestamp, " +
                "status=$status, " +
                "subscriptionId=$subscriptionId, " +
                "id=$id, " +
                "trialEndDateTime=$trialEndDateTime, " +
                "trialEndTimestamp=$trialEndTimestamp, " +
                "trialStartDateTime=$trialStartDateTime, " +
                "trialStartTimestamp=$trialStartTimestamp, " +
                "showModalCardDateTime=$showModalCardDateTime, " +
                "showModalCardTimestamp=$showModalCardTimestamp, " +
                "styleOptions=$styleOptions" +
                ")"
    }
}
