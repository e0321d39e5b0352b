/*
 * Contract between the payment-tools screen and its view model: one observable list of methods,
 * plus callbacks for navigation, start and row selection.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import androidx.lifecycle.LiveData
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

internal interface PaymentToolsFragmentViewModel {
    val paymentTools: LiveData<SimplePaymentMethods>

    fun onButtonBackPressed()

    fun onBackPressed()

    fun onClosePressed()

    fun onStart()

    fun setCurrentPaymentTool(position: Int)
}
