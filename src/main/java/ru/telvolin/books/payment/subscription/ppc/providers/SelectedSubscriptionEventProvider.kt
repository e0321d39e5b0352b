/*
 * Write side of the selected subscription. Passing null sets the state back to having no
 * subscription.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription

interface SelectedSubscriptionEventProvider {

    /**
     * Изменить общую информацию о подписке
     */
    suspend fun emit(state: GeneralSubscription?)

}
