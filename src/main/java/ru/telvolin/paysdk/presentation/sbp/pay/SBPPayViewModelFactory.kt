/*
 * Creates SBPPayFragmentViewModelImpl for a ViewModelProvider and hands it the seven use cases
 * this factory was built with. The two InvoiceCreateUseCase arguments keep the constructor's
 * order, regular first and top-up second, because the ViewModel chooses between them by session
 * status.
 */
package ru.telvolin.paysdk.presentation.sbp.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.SBPPayAvailableBanksUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.presentation.sbp.pay.usecase.InvoiceCreateUseCase

internal class SBPPayViewModelFactory(
    private val sbpPayAvailableBanksUseCase: SBPPayAvailableBanksUseCase,
    private val invoiceCreateUseCase: InvoiceCreateUseCase,
    private val topUpLewisInvoiceCreateUseCase: InvoiceCreateUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the implementation class or any of its supertypes, such as its
        // SBPPayFragmentViewModel interface. The unchecked cast to T holds because the new object
        // is an instance of each such type.
        if (modelClass.isAssignableFrom(SBPPayFragmentViewModelImpl::class.java)) {
            return SBPPayFragmentViewModelImpl(
                sbpPayAvailableBanksUseCase,
                invoiceCreateUseCase,
                topUpLewisInvoiceCreateUseCase,
                paymentScenarioUseCase,
                sessionScenarioUseCase,
                metricPushEvent,
                analyticsUseCase
            ) as T
        }
        // Any unrelated class, and any subclass of the implementation, ends here.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
