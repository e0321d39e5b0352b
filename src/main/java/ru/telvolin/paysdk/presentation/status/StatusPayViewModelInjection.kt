/*
 * Assembles the status screen's view model factory from the shared MTSPaySdkUI instance.
 */
package ru.telvolin.paysdk.presentation.status

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCaseImpl

internal object StatusPayViewModelInjection {
    /**
     * Each call creates new use case objects. The repositories, analyticsUseCase and
     * metricPushUseCase come from MTSPaySdkUI.instance. StatusPayUseCaseImpl and
     * PaymentToolsUseCaseImpl take coreApiRepository and shareDateRepository, while the
     * success-screen and result-message use cases take only shareDateRepository.
     */
    fun provideStatusPayViewModelFactory(): StatusPayViewModelFactory {
        return StatusPayViewModelFactory(
            StatusPayUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            SuccessResultScreenVisibleImpl(MTSPaySdkUI.instance.shareDateRepository),
            ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            MTSPaySdkUI.instance.analyticsUseCase,
            PaymentToolsUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.metricPushUseCase
        )
    }
}
