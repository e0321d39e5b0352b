/*
 * Resolves the complex type for the current payment tool, and prefers card info only when that
 * tool is a new card.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

internal fun PaymentTools.getComplexType(): PaymentToolComplexType? {
    return if (currentPaymentTool?.cardType == PaymentMethodType.NEW_CARD) {
        // Falls back to the tool's own type when cardInfo or its complexType is null.
        cardInfo?.complexType ?: currentPaymentTool?.complexType
    } else {
        currentPaymentTool?.complexType
    }
}
