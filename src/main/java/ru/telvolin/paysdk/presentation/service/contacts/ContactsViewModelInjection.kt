/*
 * Builds the contacts screen's factory from the simple services, analytics and metric use cases.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

/**
 * Wires the contacts screen's view model factory.
 */
internal object ContactsViewModelInjection {

    /**
     * Builds a new factory on each call and keeps no shared instance.
     */
    fun provideContactsViewModelFactory(
        simpleServicesUseCase: SimpleServicesUseCase,
        analyticsUseCase: AnalyticsUseCase,
        metricPushEvent: MetricPushEvent
    ): ContactsViewModelFactory = ContactsViewModelFactory(simpleServicesUseCase, analyticsUseCase, metricPushEvent)
}
