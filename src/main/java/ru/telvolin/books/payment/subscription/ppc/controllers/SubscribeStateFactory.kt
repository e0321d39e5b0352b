package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcess

/**
 * Factory: фабрика объекта состояния подписки (selectedSub + process в один эмит).
 */
internal class SubscribeStateFactory {

    /**
     * Suspend so it fits a combine transform. A null selectedSub passes through and becomes Hidden
     * later.
     */
    suspend fun create(
        selectedSub: GeneralSubscription?,
        process: SubscribeProcess,
    ): SubscribeStateObject = SubscribeStateObject(selectedSub = selectedSub, process = process)
}
