/*
 * Declares the payment tool operations: loading methods as an Observable, reading the available
 * tools directly, removeExtMobileCommerce, and selecting the current PaymentMethodTool.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Observable

import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

internal interface PaymentToolsUseCase {

    fun getPaymentTools(): Observable<SimplePaymentMethods>

    fun removeExtMobileCommerce()

    fun getAvailablePaymentTools(): PaymentTools

    fun setCurrentPaymentTool(tool: PaymentMethodTool)
}
