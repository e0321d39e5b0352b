/*
 * Builds the factory for the service root screen's view model from five use cases passed in
 * unchanged.
 */
package ru.telvolin.paysdk.presentation.service

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

/**
 * Wires the service root screen's view model factory.
 */
internal object ServiceRootViewModelInjection {

    /**
     * Builds a new factory on every call and caches nothing. The arguments must keep the order of
     * ServiceRootViewModelFactory's constructor, because the account, services, analytics,
     * description and metric use cases are passed by position.
     */
    fun provideServiceRootViewModelFactory(
        serviceAccountUseCase: ServiceAccountUseCase,
        simpleServicesUseCase: SimpleServicesUseCase,
        analyticsUseCase: AnalyticsUseCase,
        servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
        metricPushEvent: MetricPushEvent
    ): ServiceRootViewModelFactory = ServiceRootViewModelFactory(
        serviceAccountUseCase,
        simpleServicesUseCase,
        analyticsUseCase,
        servicesDescriptionInfoUseCase,
        metricPushEvent
    )
}
