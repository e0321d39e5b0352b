/*
 * Assembles a SimpleInitViewModelFactory from the repositories and use cases held by
 * MTSPaySdkUI.instance. Each call builds new use-case objects around those shared repositories,
 * while the analytics and metric-push use cases are passed through as the instance holds them.
 * Arguments follow the factory's constructor order.
 */
package ru.telvolin.paysdk.presentation.init

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SharedMetricsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.presentation.init.usecase.UserAuthInfoUseCaseImpl

internal object SimpleInitViewModelInjection {

    /**
     * MTSPaySdkUI.instance is read when this is called, so the factory captures whatever
     * repositories the instance holds at that moment. The same shareDateRepository is used by
     * every use case and passed directly as well.
     */
    fun provideSimpleInitViewModelFactory(): SimpleInitViewModelFactory {
        return SimpleInitViewModelFactory(
            SimpleInitRefillUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            SimpleServicesUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            SessionInfoUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.shareDateRepository,
            MTSPaySdkUI.instance.analyticsUseCase,
            ServicesDescriptionInfoUseCaseImpl(
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.metricPushUseCase,
            SharedMetricsUseCaseImpl(
                MTSPaySdkUI.instance.metricPushUseCase,
                MTSPaySdkUI.instance.shareDateRepository),
            UserAuthInfoUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository
            )
        )
    }

}
