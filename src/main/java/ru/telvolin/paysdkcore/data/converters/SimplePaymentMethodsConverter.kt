/*
 * Builds the simple-flow payment methods from the response, reusing PaymentConverter for each
 * saved tool and for the method list.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.methods.response.SimplePaymentMethodsResponse
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Конвертация ответов методов оплаты из упрощенного процесса
 * */
internal class SimplePaymentMethodsConverter(
    private val paymentConverter: PaymentConverter
) {

    /**
     * Missing tools become an empty mutable list, but missing methods stay null.
     */
    fun convertToDomain(response: SimplePaymentMethodsResponse) =
        SimplePaymentMethods(
            paymentTools = response.paymentTools?.map {
                paymentConverter.convertPaymentToolsToDomain(it)
            }?.toMutableList() ?: mutableListOf(),
            paymentMethods = response.paymentMethods?.let {
                paymentConverter.convertPaymentMethodToDomain(it)
            }
        )
}
