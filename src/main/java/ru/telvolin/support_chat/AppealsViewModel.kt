/*
 * Holds the appeals list state for the UI and exposes the network connection state. A load starts
 * at construction and again on each loadAppeals call, run through AppealsLoadTask inside the view
 * model's coroutine launch.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppealsViewModel(
    internal val loadAppealsUseCase: GetAppealsUseCase,
    internal val supportAppMetrica: MetricaEventForwarder,
    connectionStateMonitor: NetworkMonitor
) : ViewModel() {

    val connectionState = connectionStateMonitor.connectionState

    /**
     * Starts as loading; each loadAppeals call replaces it with the use case result.
     */
    internal val appealsState = MutableStateFlow<Any>(EmptyLambda.instance)
    /**
     * This is a read-only view for observers; writes go through appealsState.
     */
    val appeals: StateFlow<Any> = appealsState.asStateFlow()

    fun loadAppeals() {
        launchInViewModel {
            AppealsLoadTask(this@AppealsViewModel)(this)
        }
    }

    /**
     * The init block runs after the property initialisers above, so appealsState already exists
     * when the first load writes to it.
     */
    init {
        loadAppeals()
    }
}
