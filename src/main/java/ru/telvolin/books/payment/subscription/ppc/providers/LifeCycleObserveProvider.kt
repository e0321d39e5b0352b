/*
 * Read side for screen lifecycle events, as a Flow rather than a StateFlow.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

internal interface LifeCycleObserveProvider {

    val lifeCycleFlow: Flow<ViewModelScreenLifeCycleEvent>
}
