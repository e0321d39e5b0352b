/*
 * Wires a LewisRefillViewModelFactory from the SDK singleton MTSPaySdkUI.instance. The three Lewis
 * use cases, ResultMessageUseCaseImpl and PaymentScenarioUseCaseImpl are created fresh on each
 * call, all over the singleton's shareDateRepository. The analytics and metric use cases are taken
 * from the singleton as they are.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisPaymentToolUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisPaymentToolsUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCaseImpl

internal object LewisRefillViewModelInjection {
    /**
     * Each call builds a new factory and new use case objects, and reads MTSPaySdkUI.instance once
     * for every argument.
     */
    fun providePayViewModelFactory(): LewisRefillViewModelFactory {
        // shareDateRepository is passed both directly and inside the use cases, so the view model
        // and its use cases read shared data through the same singleton property.
        return LewisRefillViewModelFactory(
            LewisPaymentToolsUseCaseImpl(
                MTSPaySdkUI.instance.shareDateRepository
            ),
            LewisServiceParamsUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.shareDateRepository,
            LewisPaymentToolUseCaseImpl(
                MTSPaySdkUI.instance.shareDateRepository
            ),
            ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            PaymentScenarioUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            MTSPaySdkUI.instance.analyticsUseCase,
            MTSPaySdkUI.instance.metricPushUseCase
        )
    }
}
