/*
 * Adapts a PayFragment into a no-argument function that asks its view model to load the payment
 * methods again.
 */
package ru.telvolin.paysdk.presentation.pay

internal class PayFragmentPaymentMethodsRequest(private val fragment: PayFragment) : () -> Unit {

    override fun invoke() {
        reloadPaymentMethods()
    }

    /**
     * Перезагрузить список методов
     */
    fun reloadPaymentMethods() {
        fragment.viewModel.getPaymentMethods()
    }
}
