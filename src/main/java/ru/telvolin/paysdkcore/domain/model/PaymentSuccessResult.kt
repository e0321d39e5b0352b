package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.banner.Banner

/**
 * Доменная сущность успешно выполнено платежа
 *
 * @property operationDate дата операции
 * @property paymentId id платежа
 * @property processingId id процессинга
 * @property status статус операции
 * @property banner баннер
 */
class PaymentSuccessResult(
    private val operationDate: String?,
    val paymentId: String?,
    private val processingId: String?,
    val status: PaymentConfirmStatusType,
    val banner: Banner?,
) : Serializable
