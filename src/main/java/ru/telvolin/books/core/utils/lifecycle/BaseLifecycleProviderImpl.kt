/*
 * Holds a screen lifecycle event in a StateFlow that starts at CREATED. Collectors see only the
 * latest value, so emitting the same event twice in a row reaches them once.
 */
package ru.telvolin.books.core.utils.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

class BaseLifecycleProviderImpl : RepeatOnLifecycleProvider {

    private val privateState = MutableStateFlow(ViewModelScreenLifeCycleEvent.CREATED)
    override val lifecycleState: StateFlow<ViewModelScreenLifeCycleEvent> = privateState.asStateFlow()

    suspend fun emit(event: ViewModelScreenLifeCycleEvent) {
        privateState.emit(event)
    }
}
