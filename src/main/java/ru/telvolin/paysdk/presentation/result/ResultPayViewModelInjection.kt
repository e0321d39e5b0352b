/*
 * Wires a ResultPayViewModelFactory from the SDK singleton. Every use case that reads session data
 * gets the same shared repository from MTSPaySdkUI.instance.
 */
package ru.telvolin.paysdk.presentation.result

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.BannerUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCaseImpl
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCaseImpl
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCaseImpl

internal object ResultPayViewModelInjection {

    /**
     * Each call creates new use case instances, including two separate BannerUseCaseImpl objects.
     * Analytics and metrics come from the singleton.
     */
    fun provideResultPayViewModelFactory() = ResultPayViewModelFactory(
        ResultScreenConfigUseCaseImpl(
            MTSPaySdkUI.instance.shareDateRepository,
            BannerUseCaseImpl()
        ),
        ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
        MTSPaySdkUI.instance.analyticsUseCase,
        MTSPaySdkUI.instance.metricPushUseCase,
        BannerUseCaseImpl(),
        SessionScenarioUseCaseImpl(
            MTSPaySdkUI.instance.shareDateRepository
        ),
        TopUpRefillOptionsUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository)
    )
}
