/*
 * Read side for screen lifecycle events, typed as a plain Flow.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

interface LifeCycleObserveProvider {
    val lifeCycleFlow: Flow<ViewModelScreenLifeCycleEvent>
}
