package ru.telvolin.paysdk.presentation.pay.model

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/**
 * Selected payment tool for the pay screen; isSinglePaymentTool hides the change link.
 */
internal class PayFragmentPaymentToolConfig(
    val isSinglePaymentTool: Boolean,
    val paymentMethodTool: PaymentMethodTool
)
