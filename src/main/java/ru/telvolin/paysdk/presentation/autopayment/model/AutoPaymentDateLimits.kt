package ru.telvolin.paysdk.presentation.autopayment.model

import java.io.Serializable
import java.util.Calendar

/**
 * Ограничения для выбора даты автоплатежа.
 * @property minDate нижняя граница (более поздняя дата), при её наличии, всё что раньше недоступно.
 * @property maxDate верхняя граница (более ранняя дата), при её наличии, всё что позже недоступно.
 */
internal class AutoPaymentDateLimits(val minDate: Calendar? = null, val maxDate: Calendar? = null):
    Serializable {
}
