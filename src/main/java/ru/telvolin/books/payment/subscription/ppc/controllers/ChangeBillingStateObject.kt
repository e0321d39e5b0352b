package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcess

/**
 * Объект состояния для смены списания: activeSubs + isLogin + changeProcess объединены в один эмит.
 * Списывание показываем по первой подписке из activeSubs.
 */
internal class ChangeBillingStateObject(
    activeSubs: List<ClientGeneralSubscriptions>,
    val isLogin: Boolean,
    val changeProcess: ChangeBillingProcess,
) {
    /**
     * Only the first active subscription is kept. An empty list gives null, and any later entries
     * are ignored.
     */
    val clientSub: ClientGeneralSubscriptions? = activeSubs.firstOrNull()
}
