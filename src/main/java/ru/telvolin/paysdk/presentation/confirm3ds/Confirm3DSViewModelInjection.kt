/*
 * Supplies a ready factory for the 3DS confirmation view model from use cases the caller already
 * has. The object keeps no state, and each call builds a new Confirm3DSViewModelFactory.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible

internal object Confirm3DSViewModelInjection {

    /**
     * Arguments are passed on unchanged and in the same order; the return type is inferred as
     * Confirm3DSViewModelFactory.
     */
    fun provideConfirm3DSViewModelFactory(
        paymentConfirmUseCase: PaymentConfirmUseCase,
        analyticsUseCase: AnalyticsUseCase,
        successResultScreenVisible: SuccessResultScreenVisible,
        resultMessageUseCase: ResultMessageUseCase,
        autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        metricPushEvent: MetricPushEvent
    ) = Confirm3DSViewModelFactory(
        paymentConfirmUseCase,
        analyticsUseCase,
        successResultScreenVisible,
        resultMessageUseCase,
        autoPaymentRegisterUseCase,
        metricPushEvent
    )

}
