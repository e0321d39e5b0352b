/*
 * Builds the payment-tools view model for ViewModelProvider and passes in the three use cases that
 * the factory holds.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase

/**
 * Фабрика создания [PaymentToolsFragmentViewModel].
 */
internal class PaymentToolsViewModelFactory(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the Impl class itself or any ViewModel supertype of it, and
        // each of these gets a new Impl instance.
        return if (modelClass.isAssignableFrom(PaymentToolsFragmentViewModelImpl::class.java)) {
            @Suppress("UNCHECKED_CAST")
            PaymentToolsFragmentViewModelImpl(
                paymentToolsUseCase,
                analyticsUseCase,
                metricPushEvent,
            ) as T
        } else {
            // Any other requested class fails here instead of receiving an instance of the wrong
            // type.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
