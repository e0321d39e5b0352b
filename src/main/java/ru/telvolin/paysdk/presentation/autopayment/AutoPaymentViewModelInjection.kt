/*
 * Passes the five use cases into AutoPaymentViewModelFactory unchanged, in the same order as its
 * constructor parameters, so adding a dependency means changing both signatures.
 */
package ru.telvolin.paysdk.presentation.autopayment

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase

/**
 * Wires the auto payment screen's view model factory from the use cases the screen hands in.
 */
internal object AutoPaymentViewModelInjection {

    /**
     * Builds a new factory on every call and caches nothing, so a caller that needs one shared
     * factory must keep the result itself.
     */
    fun provideAutoPaymentFragmentViewModelFactory(
        autoPaymentUseCase: AutoPaymentUseCase,
        autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        resultMessageUseCase: ResultMessageUseCase,
        analyticsUseCase: AnalyticsUseCase,
        metricPushEvent: MetricPushEvent
    ): AutoPaymentViewModelFactory = AutoPaymentViewModelFactory(
        autoPaymentUseCase,
        autoPaymentRegisterUseCase,
        resultMessageUseCase,
        analyticsUseCase,
        metricPushEvent
    )
}
