/*
 * Builds ContactsViewModelImpl for a ViewModelProvider, handing it the simple-services use case,
 * the analytics use case and the MetricPushEvent it holds.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal class ContactsViewModelFactory(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches when modelClass is ContactsViewModelImpl or one of its supertypes, such as
        // ViewModel itself, so the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(ContactsViewModelImpl::class.java)) {
            return ContactsViewModelImpl(
                simpleServicesUseCase,
                analyticsUseCase,
                metricPushEvent
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
