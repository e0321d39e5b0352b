/*
 * Converts the network client-subscription style options into the shared model, replacing each
 * absent value with a fixed default so the result has no nulls.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.styles

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.StyleOptionsClientSubscriptionKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.StyleOptionsClientSubscriptionNet

fun StyleOptionsClientSubscriptionNet.toKmm(): StyleOptionsClientSubscriptionKmm {
    // Every absent show flag defaults to false, so a flag counts as set only when the server sends
    // true. A missing payments label becomes an empty string.
    return StyleOptionsClientSubscriptionKmm(
        isShowTarifficationDate = this.isShowTarifficationDate ?: false,
        isShowUnsubscribeButton = this.isShowUnsubscribeButton ?: false,
        paymentsLabel = this.paymentsLabel ?: "",
        isShowRetryTarifficationButton = this.isShowRetryTarifficationButton ?: false,
        isShowChangeBillingTypeButton = this.isShowChangeBillingTypeButton ?: false,
        isShowResumeButton = this.isShowResumeButton ?: false,
    )
}
