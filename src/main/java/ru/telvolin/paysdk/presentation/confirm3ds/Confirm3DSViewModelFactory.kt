/*
 * Builds the 3DS confirmation view model for the Android lifecycle framework. The factory holds
 * six use cases given at construction and passes all of them, in the same order, to
 * Confirm3DSFragmentViewModelImpl whenever the framework asks for that class. Any other requested
 * class is rejected with an exception.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible

internal class Confirm3DSViewModelFactory(
    private val paymentConfirmUseCase: PaymentConfirmUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked by the compiler; the isAssignableFrom test in the branch
     * below is what guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches when the requested class is Confirm3DSFragmentViewModelImpl or one of its
            // supertypes, so a request for plain ViewModel also gets this implementation.
            modelClass.isAssignableFrom(Confirm3DSFragmentViewModelImpl::class.java) ->
                Confirm3DSFragmentViewModelImpl(
                    paymentConfirmUseCase,
                    analyticsUseCase,
                    successResultScreenVisible,
                    resultMessageUseCase,
                    autoPaymentRegisterUseCase,
                    metricPushEvent
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
