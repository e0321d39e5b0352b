/*
 * Write side for MixLifecycleEvent values, which callers push through emit.
 */
package ru.telvolin.books.offer.ppc.providers

import ru.telvolin.books.core.utils.MixLifecycleEvent

interface ClientOfferLifeCycleActionProvider {
    suspend fun emit(event: MixLifecycleEvent)
}
