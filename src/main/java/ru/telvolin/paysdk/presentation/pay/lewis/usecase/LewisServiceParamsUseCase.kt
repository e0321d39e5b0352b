package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import io.reactivex.Single

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.simple.params.Params

/**
 * UseCase для получения Параметров сервиса
 */
internal interface LewisServiceParamsUseCase {
    /**
     * Отправить запрос на получение параметров сервиса (простой)
     * @param sessionId - ид сеанса
     * @param serviceId - ид сервиса
     * @param amount - сумма платежа
     * @param cardInfo - данные карт
     * @return Параметры сервиса
     */
    fun sendServiceParams(
        sessionId: String? = null,
        serviceId: String? = null,
        amount: BigDecimal? = null,
        cardInfo: Map<String, String>? = null
    ): Single<Params>
}
