/*
 * Wraps the top-up balance response's amount and currency into a domain balance, with the amount
 * as a BigDecimal.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.PaymentToolTopUpBalanceResponse
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance

/**
 * Конвертация ответа баланса
 *
 * */
internal class PaymentToolBalanceConverter {

    /**
     * BigDecimal's constructor throws on an amount it can't parse, which fails the whole call.
     */
    fun convertToDomain(response: PaymentToolTopUpBalanceResponse) =
        PaymentToolBalance(
            BigDecimal(response.balance.amount),
            response.balance.currency
        )

}
