/*
 * Creates AppealsViewModel instances for ViewModelProvider from an appeals loader, a metrics
 * forwarder and a network monitor.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SupportViewModelFactory(
    private val loadAppealsUseCase: GetAppealsUseCase,
    private val supportAppMetrica: MetricaEventForwarder,
    private val connectionStateMonitor: NetworkMonitor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields an
            // AppealsViewModel. Any unrelated class reaches error() and throws
            // IllegalStateException.
            modelClass.isAssignableFrom(AppealsViewModel::class.java) -> AppealsViewModel(
                loadAppealsUseCase,
                supportAppMetrica,
                connectionStateMonitor
            )
            else -> error("Wrong view model class: $modelClass")
        }
            as T
}
