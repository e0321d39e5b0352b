/*
 * Write side for screen lifecycle events; emit is a suspending call.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

interface LifeCycleEventProvider {

    suspend fun emit(event: ViewModelScreenLifeCycleEvent)
}
