/*
 * Keeps the current State plus the last non-null data any state carried, so data survives states
 * without it, and publishes every state passed to changeStatus to observers.
 */
package ru.telvolin.books.core.utils.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CachedDataState<T, S : State<out T>>(
    private var state: S,
) {

    var cashedData: T? = null
        // An empty list is not kept in the cache
        private set(value) {
            field = when {
                value is List<*> && value.isEmpty() -> null
                else -> value
            }
        }
    private val statusFlow: MutableStateFlow<S> = MutableStateFlow(state)

    init {
        addDataToCache()
    }

    private fun addDataToCache() {
        val stateData = state.data
        // A state with null data leaves the previous cached value in place.
        if (stateData != null) {
            cashedData = stateData
        }
    }

    fun changeStatus(state: S) {
        this.state = state
        addDataToCache()
        // A new state equal to the current one is not delivered to StateFlow collectors.
        statusFlow.tryEmit(state)
    }

    fun observe(): StateFlow<S> = statusFlow.asStateFlow()

    fun getState(): S = state

    fun data(): T? {
        return cashedData ?: state.data
    }

    /**
     * State and flow are left as they are, so data() falls back to state.data.
     */
    fun clear() {
        cashedData = null
    }
}
