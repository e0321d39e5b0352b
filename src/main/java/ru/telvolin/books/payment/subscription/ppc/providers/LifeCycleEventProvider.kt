/*
 * Write side for ViewModelScreenLifeCycleEvent values, paired with the observing interface.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

internal interface LifeCycleEventProvider {

    suspend fun emit(event: ViewModelScreenLifeCycleEvent)
}
