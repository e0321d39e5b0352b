/*
 * Converts the service list for the simple payment flow, turning each service's optional limits,
 * recommendation and balance into domain objects with BigDecimal amounts.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.simple.services.response.SimpleServicesResponse
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.ServiceAmountLimit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceBalance
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation

/**
 * Конвертация ответов со списком сервисов для простого процесса оплаты
 * */
internal class SimpleServicesConverter {

    /**
     * A missing service list becomes an empty list, never null.
     */
    fun convertToDomain(response: SimpleServicesResponse): PaymentSimpleServices {
        return PaymentSimpleServices(
            services = response.services?.map {
                SimpleServiceParams(
                    id = it.id,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    userSupportUrl = it.userSupportUrl,
                    amountLimit = it.amountLimit?.run {
                        // Min and max are each optional, so a limit may bound only one side.
                        ServiceAmountLimit(
                            min = min?.let { value -> BigDecimal(value) },
                            max = max?.let { value -> BigDecimal(value) },
                        )
                    },
                    recommendation = it.recommendation?.run {
                        // Only the amount is parsed; the hint amount passes through unchanged.
                        SimpleServicesRecommendation(
                            amount = amount?.let { value -> BigDecimal(value) },
                            hintAmount = hintAmount
                        )
                    },
                    balance = it.balance?.run {
                        // When a balance block exists, its amount must parse, since BigDecimal's
                        // constructor throws otherwise and the whole list fails.
                        SimpleServiceBalance(BigDecimal(amount), currency)
                    }
                )
            } ?: emptyList()
        )
    }

}
