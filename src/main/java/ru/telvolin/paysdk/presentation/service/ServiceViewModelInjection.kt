/*
 * Builds ServiceViewModelFactory from four use cases passed in unchanged. Unlike the root screen,
 * it takes no ServiceAccountUseCase.
 */
package ru.telvolin.paysdk.presentation.service

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

/**
 * Wires the factory shared by the phone and bill screens.
 */
internal object ServiceViewModelInjection {

    /**
     * Builds a new factory on each call. The arguments are passed by position in the order of the
     * factory's constructor.
     */
    fun provideSimpleViewModelFactory(
        simpleServicesUseCase: SimpleServicesUseCase,
        analyticsUseCase: AnalyticsUseCase,
        servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
        metricPushEvent: MetricPushEvent
    ): ServiceViewModelFactory = ServiceViewModelFactory(
        simpleServicesUseCase,
        analyticsUseCase,
        servicesDescriptionInfoUseCase,
        metricPushEvent
    )
}
