/*
 * Holds one client subscription from a response as an immutable data class, giving each moment
 * twice: as a UTC date-time string and as a Long timestamp.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.StyleOptionsClientSubscriptionKmm

/**
 * Only the modal-card pair is nullable and defaults to null, so callers may leave it out; every
 * other field must be supplied.
 */
data class ClientSubscriptionKmm(
    val activeBeforeDateTimeUtc: String,
    val activeBeforeTimestamp: Long,
    val billingType: BillingTypeKmm,
    val cancelledDateTimeUtc: String,
    val cancelledTimestamp: Long,
    val createdDateTimeUtc: String,
    val createdTimestamp: Long,
    val status: StatusKmm,
    val subscriptionId: Int,
    val id: Int,
    val trialEndDateTimeUtc: String,
    val trialEndTimestamp: Long,
    val trialStartDateTimeUtc: String,
    val trialStartTimestamp: Long,
    val showModalCardDateTime: String? = null,
    val showModalCardTimestamp: Long? = null,
    val styleOptions: StyleOptionsClientSubscriptionKmm,
)
