/*
 * Packs the active subscriptions, the login flag and the change-billing process into one
 * ChangeBillingStateObject, so they arrive as a single emission.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcess

/**
 * Factory: фабрика объекта состояния смены списания (activeSubs + isLogin + changeProcess в один эмит).
 */
internal class ChangeBillingStateFactory {

    /**
     * The built object keeps only the first entry of activeSubs, or null when the list is empty.
     */
    suspend fun create(
        activeSubs: List<ClientGeneralSubscriptions>,
        isLogin: Boolean,
        changeProcess: ChangeBillingProcess,
    ): ChangeBillingStateObject = ChangeBillingStateObject(
        activeSubs = activeSubs,
        isLogin = isLogin,
        changeProcess = changeProcess,
    )
}
