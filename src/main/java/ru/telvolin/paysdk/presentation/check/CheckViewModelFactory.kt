/*
 * Supplies ViewModelProvider with a CheckFragmentViewModelImpl built from the three use cases it
 * holds; any other requested class throws IllegalArgumentException.
 */
package ru.telvolin.paysdk.presentation.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent

internal class CheckViewModelFactory(
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the impl class or any supertype of it, so the unchecked cast to
        // T holds.
        return if (modelClass.isAssignableFrom(CheckFragmentViewModelImpl::class.java)) {
            CheckFragmentViewModelImpl(fiscalDeliveryUseCase, analyticsUseCase, metricPushEvent) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
