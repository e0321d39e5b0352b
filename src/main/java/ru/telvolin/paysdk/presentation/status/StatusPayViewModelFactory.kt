/*
 * Builds StatusPayFragmentViewModelImpl for ViewModelProvider, passing through the six use cases
 * it was given.
 */
package ru.telvolin.paysdk.presentation.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCase

internal class StatusPayViewModelFactory(
    private val statusPayUseCase: StatusPayUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {
    /**
     * Accepts StatusPayFragmentViewModelImpl itself or any of its supertypes; any other requested
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(StatusPayFragmentViewModelImpl::class.java)) {
            // The unchecked cast holds because the check above ensures T is a supertype of the
            // created class.
            StatusPayFragmentViewModelImpl(
                statusPayUseCase,
                successResultScreenVisible,
                resultMessageUseCase,
                analyticsUseCase,
                paymentToolsUseCase,
                metricPushEvent
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel Class")
}
