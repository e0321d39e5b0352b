/*
 * Hands the fiscal delivery, analytics and metric use cases straight to CheckViewModelFactory.
 */
package ru.telvolin.paysdk.presentation.check

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent

/**
 * Wires the receipt screen's view model factory.
 */
internal object CheckViewModelInjection {

    /**
     * Builds a new factory on each call and keeps no instance.
     */
    fun provideCheckViewModelFactory(
        fiscalDeliveryUseCase: FiscalDeliveryUseCase,
        analyticUseCase: AnalyticsUseCase,
        metricPushUseCase: MetricPushEvent,
    ): CheckViewModelFactory = CheckViewModelFactory(fiscalDeliveryUseCase, analyticUseCase, metricPushUseCase)
}
