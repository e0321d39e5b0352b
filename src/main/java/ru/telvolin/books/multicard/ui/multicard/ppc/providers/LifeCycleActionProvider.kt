/*
 * The write side for pushing screen lifecycle events into a provider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

interface LifeCycleActionProvider {
    suspend fun emit(event: ViewModelScreenLifeCycleEvent)
}
