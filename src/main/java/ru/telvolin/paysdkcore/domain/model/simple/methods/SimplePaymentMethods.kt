package ru.telvolin.paysdkcore.domain.model.simple.methods

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel

/**
 * Serializable, so the objects held in both fields must be serializable at runtime, or writing
 * fails with NotSerializableException. paymentTools is never null, but it may be empty.
 */
class SimplePaymentMethods(
    /**
     * Модель данных о доступных способах оплаты для пользователя (для верхнеуровнего экрана).
     * */
    val paymentTools: MutableList<PaymentMethodTool>,
    /**
     * (Для всех платежей) Список доступных способов оплаты (для экрана деталей оплаты).
     *
     * (Только для refill) Список доступных способов оплаты для refill.
     *
     * (Только для рекуррентных платежей) Список доступных способов оплаты начальный список с выбранным платежных средством.
     * */
    val paymentMethods: PaymentMethodsDomainModel?
) : Serializable
