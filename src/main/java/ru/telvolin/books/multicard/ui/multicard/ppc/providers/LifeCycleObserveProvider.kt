/*
 * The read side, which exposes the current screen lifecycle event as a StateFlow whose value may
 * be null.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

interface LifeCycleObserveProvider {
    val lifecycleState: StateFlow<ViewModelScreenLifeCycleEvent?>
}
