package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcess

/**
 * Объект состояния для подписки: выбранная подписка + статус процесса покупки.
 */
internal class SubscribeStateObject(
    val selectedSub: GeneralSubscription?,
    val process: SubscribeProcess,
)
