/*
 * Wires the status-screen factory from the SDK's singleton. The screen-specific use cases are
 * built here over the singleton's repositories, while the analytics and metric use cases are taken
 * from the singleton itself.
 */
package ru.telvolin.paysdk.presentation.sbp.status

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayConfigScreenUseCaseImpl
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayStatusUseCaseImpl

internal object SBPStatusPayViewModelInjection {
    /**
     * Every call builds a new factory with new use-case objects. The status use case gets both the
     * core API repository and the shared data repository, and the other four new use cases get
     * only the shared one.
     */
    fun provideSBPStatusPayViewModelFactory() =
        SBPStatusPayViewModelFactory(
            SBPPayStatusUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            SBPPayConfigScreenUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            SuccessResultScreenVisibleImpl(MTSPaySdkUI.instance.shareDateRepository),
            SessionScenarioUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            MTSPaySdkUI.instance.analyticsUseCase,
            MTSPaySdkUI.instance.metricPushUseCase
        )
}
