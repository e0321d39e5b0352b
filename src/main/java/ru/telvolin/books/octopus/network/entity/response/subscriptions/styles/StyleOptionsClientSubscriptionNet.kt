package ru.telvolin.books.octopus.network.entity.response.subscriptions.styles

import kotlinx.serialization.Serializable

/**
 * @param isShowTarifficationDate значение для отображения или не отображения даты списания для абонемента
 * @param isShowUnsubscribeButton значение для отображения или не отображения кнопки отписки для абонемента
 * @param paymentsLabel текст надписи об оплате
 * @param isShowRetryTarifficationButton значение для отображения или не отображения кнопки повторного списания абонемента
 * @param isShowChangeBillingTypeButton значение для отображения или не отображения кнопки выбора типа оплаты абонемента
 * @param isShowResumeButton значение для отображения или не отображения кнопки возобновления подписки абонемента
 */
@Serializable
data class StyleOptionsClientSubscriptionNet(
    val isShowTarifficationDate: Boolean?,
    val isShowUnsubscribeButton: Boolean?,
    val paymentsLabel: String?,
    val isShowRetryTarifficationButton: Boolean?,
    val isShowChangeBillingTypeButton: Boolean?,
    val isShowResumeButton: Boolean?
)
