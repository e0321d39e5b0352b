package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

/**
 * Класс для хранения информации о автоплатежах.
 * @property currentAutoPaymentType Текущий тип автоплатежа
 * @property isAutoPaymentOn Активирован ли автоплатеж (если автоплатеж не был включен, то здесь будет null)
 * @property autoPaymentStatus Показать ли диалог ошибки или диалог успеха при sending малой суммы
 * @property autoPaymentParams Настройки автоплатежей (параметры режима платежа и настройки согласно режиму платежей)
 * */
internal  class AvailableAutoPayments(
    var currentAutoPaymentType: AutoPaymentType,
    var isAutoPaymentOn: Boolean? = null,
    var autoPaymentStatus: AutoPaymentStatusType? = null,
    val autoPaymentParams: LinkedHashMap<AutoPaymentType, AutoPaymentParams>
): Serializable
