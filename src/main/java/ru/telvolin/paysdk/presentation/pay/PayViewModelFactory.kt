/*
 * Builds the pay screen's view model from injected dependencies so the Android lifecycle machinery
 * can create it on demand. The factory only stores the use cases and repository it is given. When
 * a ViewModelProvider asks for a model, create() checks the requested class and, if it matches,
 * passes all stored dependencies to a new PayFragmentViewModelImpl. Any other class is rejected
 * with an exception, so this factory serves only that one view model.
 */
package ru.telvolin.paysdk.presentation.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.CardIssueUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.domain.usecase.TopUpLewisConfigUseCase
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.CardInfoUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.CashBackUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentToolUseCase

/**
 * Holds the nineteen dependencies of PayFragmentViewModelImpl unchanged until create() runs.
 * PaymentToolsUseCase and PaymentToolUseCase are separate types that come from different packages,
 * so they are kept in separate fields.
 */
internal class PayViewModelFactory(
    private val paymenttoolsUseCase: PaymentToolsUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val paymentToolUseCase: PaymentToolUseCase,
    private val cashBackUseCase: CashBackUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase,
    private val cardInfoUseCase: CardInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val topUpLewisUseCase: TopUpLewisUseCase,
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val topUpLewisConfigUseCase: TopUpLewisConfigUseCase,
    private val cardIssueUseCase: CardIssueUseCase
) : ViewModelProvider.Factory {

    /**
     * Called by ViewModelProvider only when it has no cached instance for the key, so each call
     * here yields a fresh view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is PayFragmentViewModelImpl or any supertype
        // of it. For example, asking for ViewModel::class.java also matches and returns a
        // PayFragmentViewModelImpl.
        if (modelClass.isAssignableFrom(PayFragmentViewModelImpl::class.java)) {
            // The cast to T holds because of the check above. The arguments are positional, so
            // their order must follow the PayFragmentViewModelImpl constructor.
            @Suppress("UNCHECKED_CAST")
            return PayFragmentViewModelImpl(
                paymenttoolsUseCase,
                paymentProcessUseCase,
                serviceParamsUseCase,
                autoPaymentUseCase,
                autoPaymentRegisterUseCase,
                shareDataRepository,
                paymentScenarioUseCase,
                analyticsUseCase,
                paymentToolUseCase,
                cashBackUseCase,
                successResultScreenVisible,
                resultMessageUseCase,
                fiscalDeliveryUseCase,
                cardInfoUseCase,
                metricPushEvent,
                topUpLewisUseCase,
                serviceAccountUseCase,
                topUpLewisConfigUseCase,
                cardIssueUseCase
            ) as T
        }
        // Reached for any class the check above does not accept, such as an unrelated ViewModel
        // subclass.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
