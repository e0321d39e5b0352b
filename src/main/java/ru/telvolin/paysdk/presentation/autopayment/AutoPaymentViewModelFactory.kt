/*
 * Supplies AutoPaymentFragmentViewModelImpl to a ViewModelProvider, passing on the five use cases
 * it was constructed with.
 */
package ru.telvolin.paysdk.presentation.autopayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase

internal class AutoPaymentViewModelFactory(
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the Impl class or one of its supertypes.
        // Asking for either gets a new Impl, cast to T.
        if (modelClass.isAssignableFrom(AutoPaymentFragmentViewModelImpl::class.java)) {
            return AutoPaymentFragmentViewModelImpl(
                autoPaymentUseCase,
                autoPaymentRegisterUseCase,
                resultMessageUseCase,
                analyticsUseCase,
                metricPushEvent
            ) as T
        }
        // Any other requested class fails here and no view model is created.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
