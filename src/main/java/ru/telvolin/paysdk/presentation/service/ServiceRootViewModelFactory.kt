/*
 * Builds the root service screen's view model and hands it the five use cases this factory was
 * constructed with; any other requested class is rejected with IllegalArgumentException.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal class ServiceRootViewModelFactory(
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom accepts the implementation class or any of its supertypes, so asking for a
     * parent type also yields a new ServiceRootFragmentViewModelImpl. That check is what makes the
     * unchecked cast to T hold.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(
                ServiceRootFragmentViewModelImpl::class.java)
        ) {
            @Suppress("UNCHECKED_CAST")
            return ServiceRootFragmentViewModelImpl(
                serviceAccountUseCase,
                simpleServicesUseCase,
                analyticsUseCase,
                servicesDescriptionInfoUseCase,
                metricPushEvent
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
