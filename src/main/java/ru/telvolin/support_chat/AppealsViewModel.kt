package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppealsViewModel(
    private val loadAppealsUseCase: GetAppealsUseCase,
    internal val supportAppMetrica: MetricaEventForwarder,
    connectionStateMonitor: NetworkMonitor
) : ViewModel() {

    val connectionState = connectionStateMonitor.connectionState

    /**
     * Starts as AppealsUiLoading; each loadAppeals call replaces it with the use case result.
     */
    private val appealsState = MutableStateFlow<Any>(AppealsUiLoading)
    val appeals: StateFlow<Any> = appealsState.asStateFlow()

    fun loadAppeals() {
        launchInViewModel {
            appealsState.value = loadAppealsUseCase()
        }
    }

    /**
     * init follows the appealsState declaration, so the flow exists when the first load starts.
     */
    init {
        loadAppeals()
    }
}
