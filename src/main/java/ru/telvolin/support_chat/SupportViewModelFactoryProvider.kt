/*
 * Builds a new SupportViewModelFactory on every call from the GetAppealsUseCase,
 * MetricaEventForwarder and NetworkMonitor stored in DefaultsHolder.defaults. A stored object of
 * another type makes its cast throw ClassCastException.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object SupportViewModelFactoryProvider : () -> SupportViewModelFactory {
    override fun invoke(): SupportViewModelFactory {
        val container = DefaultsHolder.defaults
        return SupportViewModelFactory(
            loadAppealsUseCase = container.get(typeOf<GetAppealsUseCase>()) as GetAppealsUseCase,
            supportAppMetrica = container.get(typeOf<MetricaEventForwarder>()) as MetricaEventForwarder,
            connectionStateMonitor = container.get(typeOf<NetworkMonitor>()) as NetworkMonitor,
        )
    }
}
