/*
 * Flat set of flags deciding which subscription controls and dates appear, plus a payments label;
 * there are no defaults, so callers must supply every value.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.styles

public data class StyleOptionsClientSubscriptionKmm(
    val isShowTarifficationDate: Boolean,
    val isShowUnsubscribeButton: Boolean,
    val paymentsLabel: String,
    val isShowRetryTarifficationButton: Boolean,
    val isShowChangeBillingTypeButton: Boolean,
    val isShowResumeButton: Boolean,
)
