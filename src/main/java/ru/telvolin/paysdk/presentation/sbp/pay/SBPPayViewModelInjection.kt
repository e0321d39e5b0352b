/*
 * Builds the view-model factory for the SBP pay screen. Inside the SDK's singleton instance it
 * creates each use case the factory needs and hands them over, together with the instance's metric
 * and analytics use cases. Dependencies are created before the objects that take them: the params
 * builder comes before ServiceParamsUseCaseImpl, and all three come before
 * InvoiceCreateUseCaseImpl. Every call to provideViewModelFactory creates new use case objects,
 * while the repositories come from the shared instance.
 */
package ru.telvolin.paysdk.presentation.sbp.pay

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.PaymentProcessBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SBPPayAvailableBanksUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCaseImpl
import ru.telvolin.paysdk.presentation.sbp.pay.usecase.InvoiceCreateUseCaseImpl
import ru.telvolin.paysdk.presentation.sbp.pay.usecase.TopUpLewisInvoiceCreateUseCaseImpl

internal object SBPPayViewModelInjection {

    /**
     * The with block lets coreApiRepository, shareDateRepository, metricPushUseCase and
     * analyticsUseCase resolve against the SDK instance, and its last expression, the factory,
     * becomes the return value.
     */
    fun provideViewModelFactory(): SBPPayViewModelFactory = with(MTSPaySdkUI.instance) {
        val sbpPayAvailableBanksUseCase = SBPPayAvailableBanksUseCaseImpl(
            paySdkCoreRepository = coreApiRepository,
            shareDataRepository = shareDateRepository
        )

        val processBuilderUseCase = PaymentProcessBuilderUseCaseImpl()
        val serviceParamsBuilderUseCase = ServiceParamsBuilderUseCaseImpl()
        // This needs serviceParamsBuilderUseCase from the line above, so the order of construction
        // matters.
        val serviceParamsUseCase = ServiceParamsUseCaseImpl(
            paySdkCoreRepository = coreApiRepository,
            shareDataRepository = shareDateRepository,
            serviceParamsBuilderUseCase = serviceParamsBuilderUseCase
        )
        val lewisServiceParamsUseCase = LewisServiceParamsUseCaseImpl(
            paySdkCoreRepository = coreApiRepository,
            shareDataRepository = shareDateRepository
        )
        // startInvoiceCreate chooses one of these two service-params use cases by scenario type,
        // then uses the process builder for the invoice request.
        val invoiceCreateUseCase = InvoiceCreateUseCaseImpl(
            paySdkCoreRepository = coreApiRepository,
            shareDataRepository = shareDateRepository,
            paymentProcessBuilderUseCase = processBuilderUseCase,
            serviceParamsUseCase = serviceParamsUseCase,
            lewisServiceParamsUseCase = lewisServiceParamsUseCase
        )

        // This gets its own PaymentProcessBuilderUseCaseImpl rather than the processBuilderUseCase
        // instance shared above.
        val topUpLewisInvoiceCreateUseCase = TopUpLewisInvoiceCreateUseCaseImpl(
            paySdkCoreRepository = coreApiRepository,
            shareDataRepository = shareDateRepository,
            paymentProcessBuilderUseCase = PaymentProcessBuilderUseCaseImpl()
        )

        val paymentScenarioUseCase = PaymentScenarioUseCaseImpl(
            shareDataRepository = shareDateRepository
        )
        val sessionScenarioUseCase = SessionScenarioUseCaseImpl(
            shareDataRepository = shareDateRepository
        )

        SBPPayViewModelFactory(
            sbpPayAvailableBanksUseCase = sbpPayAvailableBanksUseCase,
            invoiceCreateUseCase = invoiceCreateUseCase,
            topUpLewisInvoiceCreateUseCase = topUpLewisInvoiceCreateUseCase,
            paymentScenarioUseCase = paymentScenarioUseCase,
            sessionScenarioUseCase = sessionScenarioUseCase,
            metricPushEvent = metricPushUseCase,
            analyticsUseCase = analyticsUseCase
        )
    }
}
