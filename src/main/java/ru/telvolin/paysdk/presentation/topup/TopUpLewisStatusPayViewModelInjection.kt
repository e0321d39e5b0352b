/*
 * Builds the factory for the top-up status view model by creating each use case by hand from the
 * SDK singleton's repositories. Each call returns new use case and builder instances.
 */
package ru.telvolin.paysdk.presentation.topup

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCaseImpl
import ru.telvolin.paysdk.presentation.topup.usecase.TopUpBalanceUseCaseImpl

internal object TopUpLewisStatusPayViewModelInjection {
    fun provideStatusPayViewModelFactory(): TopUpLewisStatusPayViewModelFactory {
        // coreApiRepository is read once, so all four use cases receive the same reference.
        val coreApiRepository = MTSPaySdkUI.instance.coreApiRepository
        // Every use case and the view model get shareDateRepository and the other shared services
        // from MTSPaySdkUI.instance. The builder use cases are created fresh for payment process
        // and service params.
        return TopUpLewisStatusPayViewModelFactory(
            TopUpBalanceUseCaseImpl(
                coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            PaymentProcessUseCaseImpl(
                coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository,
                PaymentProcessBuilderUseCaseImpl()
            ),
            ServiceParamsUseCaseImpl(
                coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository,
                ServiceParamsBuilderUseCaseImpl()
            ),
            AutoPaymentRegisterUseCaseImpl(
                coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.shareDateRepository,
            MTSPaySdkUI.instance.analyticsUseCase,
            MTSPaySdkUI.instance.metricPushUseCase
        )
    }
}
