/*
 * Builds TopUpLewisStatusPayFragmentViewModelImpl from seven dependencies given to the constructor
 * and passed through unchanged, for use with ViewModelProvider. Any requested class that the
 * implementation cannot be assigned to is rejected.
 */
package ru.telvolin.paysdk.presentation.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.presentation.topup.usecase.TopUpBalanceUseCase

internal class TopUpLewisStatusPayViewModelFactory(
        private val topUpBalanceUseCase: TopUpBalanceUseCase,
        private val paymentProcessUseCase: PaymentProcessUseCase,
        private val serviceParamsUseCase: ServiceParamsUseCase,
        private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        private val shareDataRepository: ShareDataRepository,
        private val analyticsUseCase: AnalyticsUseCase,
        private val metricPushEvent: MetricPushEvent,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // isAssignableFrom also accepts supertypes such as ViewModel or the view model
            // interface, and each such request returns the same implementation. That check is what
            // lets the unchecked cast to T succeed.
            modelClass.isAssignableFrom(TopUpLewisStatusPayFragmentViewModelImpl::class.java) ->
                TopUpLewisStatusPayFragmentViewModelImpl(
                    topUpBalanceUseCase,
                    paymentProcessUseCase,
                    serviceParamsUseCase,
                    autoPaymentRegisterUseCase,
                    shareDataRepository,
                    analyticsUseCase,
                    metricPushEvent,
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
