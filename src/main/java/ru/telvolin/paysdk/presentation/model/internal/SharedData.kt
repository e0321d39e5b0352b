package ru.telvolin.paysdk.presentation.model.internal

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

/**
 * Внутренний класс - данные по платежу.
 */
@Keep
internal data class SharedData(

    // пред-платежные данные
    var scenarioType: PaymentScenarioType? = null,
    var simpleRefillInit: SimpleRefillInit? = null,
    var serviceDescriptionInfo: RefillServiceDescriptionInfo? = null,
    var servicesParams: SimpleServiceParams? = null,
    var initPaymentServices: PaymentSimpleServices? = null,
    var refillServiceOptions: MTSPayRefillServiceOptions? = null,
    var params: Params? = null,
    var payDetails: String? = null,
    var payAmount: BigDecimal? = null,
    var isPresettedServise: Boolean = false,

    // платежные данные
    var paymentProcessConfirmInfo: PaymentProcessConfirmInfo? = null,
    var amount: BigDecimal? = null,
    var paymentInfo: PaymentInfo? = null,
    var availableAutoPayments: AvailableAutoPayments? = null,
    var isCheckOnResultAvailable: Boolean = false,
    var paymentSuccessResult: PaymentSuccessResult? = null,

    var resultFromAutoPayment: Boolean = false,
    var paymentTools: PaymentTools = PaymentTools(),
    var fiscalData: FiscalData? = null,
    var userUIState: UserUIState = UserUIState(),
    var sbpStateFlow: SbpStateFlow = SbpStateFlow.CANCELED,
    var backToInputFragment: Boolean = false,
    var confirmInputType: PaymentConfirmInputType? = null,
    // Описание подписки
    var subscriptionDescription: String? = null,
    var isCashBackOn: Boolean? = false,
    var cashBackUseAmount: Int? = null,
    var isAmountHintShowed: Boolean? = false,
    var topUpLewisInfo: TopUpLewisInfo? = null,
    var payWithTopUpLewis: Boolean = false

) : Serializable
