/*
 * Holds five boolean visibility flags and a payments label string, as a plain data class without
 * Room table annotations.
 */
package ru.telvolin.books.room.entities.subscriptions.styles

data class ClientStyleOptionsEntity(
    val isShowTarifficationDate: Boolean,
    val isShowUnsubscribeButton: Boolean,
    val paymentsLabel: String,
    val isShowRetryTarifficationButton: Boolean,
    val isShowChangeBillingTypeButton: Boolean,
    val isShowResumeButton: Boolean
)
