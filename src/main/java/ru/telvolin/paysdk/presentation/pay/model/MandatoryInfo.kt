package ru.telvolin.paysdk.presentation.pay.model

import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo

/**
 * Mandatory info of the selected tool; a null value hides the block.
 */
internal class MandatoryInfo(
    val paymentMandatoryInfo: PaymentMandatoryInfo?
)
