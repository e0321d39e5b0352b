/*
 * Creates a ready OTPViewModelFactory from the given dependencies, so callers do not build the
 * factory's constructor call themselves.
 */
package ru.telvolin.paysdk.presentation.otp

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible

/**
 * A stateless singleton: it keeps none of the arguments, so each call returns a new factory.
 */
internal object OTPViewModelInjection {

    fun provideOTPViewModelFactory(
        otpUseCase: OTPUseCase,
        successResultScreenVisible: SuccessResultScreenVisible,
        resultMessageUseCase: ResultMessageUseCase,
        analyticsUseCase: AnalyticsUseCase,
        shareDataRepository: ShareDataRepository,
        autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        metricPushEvent: MetricPushEvent
    ): OTPViewModelFactory {
        // Arguments pass through unchanged in the constructor's order; since all seven types
        // differ, a wrong order fails to compile rather than miswiring.
        return OTPViewModelFactory(
            otpUseCase,
            successResultScreenVisible,
            resultMessageUseCase,
            analyticsUseCase,
            shareDataRepository,
            autoPaymentRegisterUseCase,
            metricPushEvent
        )
    }
}
