/*
 * Builds OTPFragmentViewModelImpl for the Android ViewModelProvider. The seven dependencies are
 * fixed at construction and handed, as the same instances, to every view model this factory
 * creates.
 */
package ru.telvolin.paysdk.presentation.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible

internal class OTPViewModelFactory(
    private val otpUseCase: OTPUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for OTPFragmentViewModelImpl or any of its supertypes, so a
        // request for an interface the class implements also succeeds.
        if (modelClass.isAssignableFrom(OTPFragmentViewModelImpl::class.java)) {
            // The cast to T is unchecked, hence the suppression above; the check just before it
            // makes the cast hold at runtime.
            return OTPFragmentViewModelImpl(
                otpUseCase,
                successResultScreenVisible,
                resultMessageUseCase,
                analyticsUseCase,
                shareDataRepository,
                autoPaymentRegisterUseCase,
                metricPushEvent
            ) as T
        }
        // Any other requested class fails here instead of producing an instance.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
