package ru.telvolin.books.payment.subscription.ui.widget

import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity

/**
 * Доп. информация о статусе подписки
 *
 * @param isShowTarifficationDate флаг, нужно ли показывать дату следующего списания/окончания подписки
 * @param isShowUnsubscribeButton флаг, нужно ли показывать кнопку отключения подписки
 * @param paymentsLabel строка, описывающая проблемы с платежами клиента
 */
data class ClientAdditionalInfo(
    private val isShowTarifficationDate: Boolean,
    private val isShowUnsubscribeButton: Boolean,
    val paymentsLabel: UiText?,
    val status: SubscriptionStatusUiEntity,
)
