/*
 * Assembles the pay screen's factory by hand, wiring each use case to the SDK-wide repositories
 * held by the MTSPaySdkUI singleton. Most use cases are built fresh here, each around the core API
 * repository, the shared data repository, or both. Two builder use cases are also created as inner
 * parts of the payment-process and service-params use cases. Analytics and metric push objects are
 * taken directly from the singleton instead of being constructed. The result is handed to a
 * ViewModelProvider, which calls the factory's create() to produce the view model.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.CardIssueUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.domain.usecase.TopUpLewisConfigUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.usecase.CardInfoUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.usecase.CashBackUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentToolUseCaseImpl

/**
 * Used as a stateless singleton, so the object keeps no cache and holds no fields.
 */
internal object PayViewModelInjection {

    /**
     * Every call builds a new factory with a new set of use case objects. Only the objects read
     * from MTSPaySdkUI.instance are shared across calls. Because each argument reads
     * MTSPaySdkUI.instance, the singleton must be set up before this runs.
     */
    fun providePayViewModelFactory(): PayViewModelFactory {
        // Named arguments keep this wiring independent of the factory's parameter order. Each use
        // case that needs the shared data repository reads the same shareDateRepository property,
        // so they see one source of shared payment state for as long as that property returns one
        // object. Use cases that call the backend also receive coreApiRepository. Autopayment,
        // scenario, tool, cashback, result, fiscal and service-account use cases receive only the
        // shared repository. The two builder use cases are created without arguments and exist
        // only inside the payment-process and service-params use cases.
        return PayViewModelFactory(
            paymenttoolsUseCase = PaymentToolsUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            paymentProcessUseCase = PaymentProcessUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository,
                paymentProcessBuilderUseCase = PaymentProcessBuilderUseCaseImpl()
            ),
            serviceParamsUseCase = ServiceParamsUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository,
                serviceParamsBuilderUseCase = ServiceParamsBuilderUseCaseImpl()
            ),
            autoPaymentUseCase = AutoPaymentUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            autoPaymentRegisterUseCase = AutoPaymentRegisterUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            shareDataRepository = MTSPaySdkUI.instance.shareDateRepository,
            paymentScenarioUseCase = PaymentScenarioUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            analyticsUseCase = MTSPaySdkUI.instance.analyticsUseCase,
            paymentToolUseCase = PaymentToolUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            cashBackUseCase = CashBackUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            successResultScreenVisible = SuccessResultScreenVisibleImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            resultMessageUseCase = ResultMessageUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            fiscalDeliveryUseCase = FiscalDeliveryUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            cardInfoUseCase = CardInfoUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            metricPushEvent = MTSPaySdkUI.instance.metricPushUseCase,
            topUpLewisUseCase = TopUpLewisUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            serviceAccountUseCase = ServiceAccountUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            topUpLewisConfigUseCase =TopUpLewisConfigUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            cardIssueUseCase = CardIssueUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                sharedDataRepository = MTSPaySdkUI.instance.shareDateRepository
            )
        )
    }
}
