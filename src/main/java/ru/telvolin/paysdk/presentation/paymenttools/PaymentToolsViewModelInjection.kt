/*
 * Assembles the view model factory from the SDK singleton. Each call builds a new
 * PaymentToolsUseCaseImpl over the instance's core API and shared data repositories, while the
 * analytics and metric use cases are taken from the instance as they are.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl

/**
 * Объект помогающий создать фабрику для [PaymentToolsFragmentViewModel].
 */
internal object PaymentToolsViewModelInjection {
    fun provideViewModelFactory(): PaymentToolsViewModelFactory {
        return PaymentToolsViewModelFactory(
            PaymentToolsUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository,
            ),
            MTSPaySdkUI.instance.analyticsUseCase,
            MTSPaySdkUI.instance.metricPushUseCase,
        )
    }
}
