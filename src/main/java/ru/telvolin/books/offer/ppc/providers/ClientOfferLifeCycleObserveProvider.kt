/*
 * Read side for MixLifecycleEvent values, exposed as a plain Flow rather than a StateFlow, so
 * there is no current value to read.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.MixLifecycleEvent

interface ClientOfferLifeCycleObserveProvider {
    val lifeCycleFlow: Flow<MixLifecycleEvent>
}
