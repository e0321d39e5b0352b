/*
 * Converts the simple refill init response into domain session info and builds the init request
 * from the service and SSO tokens.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.refill.request.SimpleRefillInitRequest
import ru.telvolin.paysdkcore.data.model.simple.refill.response.SimpleRefillInitResponse
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit

/**
 * Конвертация запроса инициализации простого платежного процесса
 * */
internal class SimpleInitRefillConverter(
    private val profileConverter: ProfileConverter
) {

    /**
     * The session timeout becomes an Int, and payer data, possibly null, goes through
     * ProfileConverter, which returns null for null.
     */
    fun convertToDomain(response: SimpleRefillInitResponse) =
        SimpleRefillInit(
            response.sessionId,
            response.sessionTimeOut.toInt(),
            profileConverter.convertToDomain(response.payerData)
        )

    fun convertToData(
        serviceToken: String,
        ssoTokenId: String?
    ) = SimpleRefillInitRequest(
        serviceToken,
        ssoTokenId
    )

}
