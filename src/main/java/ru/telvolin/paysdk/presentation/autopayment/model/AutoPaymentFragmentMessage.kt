package ru.telvolin.paysdk.presentation.autopayment.model

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/**
 * Parts of the auto payment screen's description: the service, the account and the tool paid
 * with.
 */
internal class AutoPaymentFragmentMessage(
    val serviceType: ServiceType,
    val title: String,
    val payDetail: String,
    val paymentTool: PaymentMethodTool,
    val textType: AutoPaymentTextType
) {
    val serviceName: String get() = title
    val payDetails: String get() = payDetail
    val autoPaymentTextType: AutoPaymentTextType get() = textType
}
