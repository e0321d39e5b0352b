/*
 * Converts a network client subscription into the shared model, handing billing type, status and
 * style options to their own toKmm mappers, with style options coming from the styles package. The
 * whole result is null when billing type, status, subscription id, id or style options are
 * missing, or when one of those nested mappers returns null. Missing date strings become empty,
 * missing timestamps become zero, and the modal-card fields pass through unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.ClientSubscriptionKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.styles.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.ClientSubscriptionNet

fun ClientSubscriptionNet.toKmm() : ClientSubscriptionKmm? {
    return ClientSubscriptionKmm(
        activeBeforeDateTimeUtc = activeBeforeDateTimeUtc ?: "",
        activeBeforeTimestamp = activeBeforeTimestamp ?: 0,
        billingType = billingType?.toKmm() ?: return null,
        cancelledDateTimeUtc = cancelledDateTimeUtc ?: "",
        cancelledTimestamp = cancelledTimestamp ?: 0,
        createdDateTimeUtc = createdDateTimeUtc ?: "",
        createdTimestamp = createdTimestamp ?: 0,
        status = status?.toKmm() ?: return null,
        subscriptionId = subscriptionId ?: return null,
        id = id ?: return null,
        trialEndDateTimeUtc = trialEndDateTimeUtc ?: "",
        trialEndTimestamp = trialEndTimestamp ?: 0,
        trialStartDateTimeUtc = trialStartDateTimeUtc ?: "",
        trialStartTimestamp = trialStartTimestamp ?: 0,
        showModalCardDateTime = showModalCardDateTime,
        showModalCardTimestamp = showModalCardTimestamp,
        styleOptions = styleOptions?.toKmm() ?: return null
    )
}
