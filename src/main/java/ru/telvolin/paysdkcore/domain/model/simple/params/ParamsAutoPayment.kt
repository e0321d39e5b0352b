package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Only the two availability flags are required. isEnableCommission has three states: null means
 * the value was not supplied and is distinct from false. paymentToolPromo is looked up by payment
 * tool id, so a tool absent from the map has no promo entry.
 */
class ParamsAutoPayment(
    /**
     * Поле, показывающее применяется ли комиссия для платежей.
     *
     * Опциональное.
     * */
    val isEnableCommission: Boolean?,
    /**
     * Поле, показывающее включен ли функционал `автоплатеж при пополнении баланса`.
     * */
    val balanceAvailable: Boolean,
    /**
     * Поле, показывающее включен ли функционал `автоплатеж по расписанию`.
     * */
    val scheduleAvailable: Boolean,
    /**
     * Параметры виджета Автоплатежи (подготовленный текст и ссылка).
     *
     * Опциональное.
     * */
    val promo: ParamsAutoPaymentPromo?,
    /**
     * Ограничения на списания.
     *
     * Опциональное.
     * */
    val limit: AutoPaymentLimit?,
    /**
     * [Ключ] - `id` платежного средства.
     *
     * [Значение] - параметры виджета Автоплатежи (подготовленный текст и ссылка).
     *
     * Опциональное.
     * */
    val paymentToolPromo: Map<String, ParamsAutoPaymentPromo>?,
    /**
     * Данные рекомендации сервиса (провайдера или мерчанта) для настройки автоплатежей.
     *
     * Опциональное.
     * */
    val recommendation: AutoPaymentRecommendation?,
) : Serializable
