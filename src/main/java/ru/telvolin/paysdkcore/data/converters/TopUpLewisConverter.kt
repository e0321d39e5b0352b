/*
 * Reads the simple payment flow's configuration into domain form, keeping the card id and service
 * token and exposing the balance timeout as refreshTimeout.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.topup.response.TopUpLewisResponse
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewisConfig

/**
 * Конвертация ответов с конфигурационными данными простого процесса оплаты
 * */
internal class TopUpLewisConverter {

    /**
     * Without configs the result still exists, holding null; the timeout is converted with
     * toInt().
     */
    fun convertToDomain(response: TopUpLewisResponse) =
        TopUpLewis(
            configs = response.configs?.let {
                TopUpLewisConfig(
                    cardId = it.cardId,
                    serviceToken = it.serviceToken,
                    refreshTimeout = it.balanceTimeout.toInt()
                )
            }
        )

}
