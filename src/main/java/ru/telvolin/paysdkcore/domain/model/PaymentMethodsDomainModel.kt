package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Доменная сущность доступны методов оплаты
 *
 * @property card данные CardMethod
 * @property sbp данные SBPPayMethod
 */
class PaymentMethodsDomainModel(val card: CardMethodDomainModel?, val sbp: SBPPayMethodDomainModel?) : Serializable
