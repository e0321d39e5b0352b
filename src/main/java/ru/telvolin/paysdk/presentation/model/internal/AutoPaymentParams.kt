package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentDateLimits
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitSchedule
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo

/**
 * Внутренний класс для создания моделей автоплатежей.
 *
 * @property isAvailable Флаг доступности автоплатежа.
 * @property isEnableCommission Признак включения комиссии в сумму списания
 * @property defaultPromo UI параметры по умолчанию
 * @property paymentToolPromo UI параметры в зависимости от типа метода
 * @property currentPromo Текущие параметры рекомендуемого значения автоплатежа. Будут установлены согласно [defaultPromo] или [paymentToolPromo]
 * @property amount Текущее значение суммы автоплатежа
 * @property isAmountChanged Флаг согласие или не согласие с рекомендуемым значением автоплатежа
 * */
internal sealed class AutoPaymentParams(val isAvailable: Boolean,
                                        val isEnableCommission: Boolean?,
                                        var currentPromo: ParamsAutoPaymentPromo?,
                                        val defaultPromo: ParamsAutoPaymentPromo?,
                                        val paymentToolPromo: Map<String?, ParamsAutoPaymentPromo>?,
                                        var amount: BigDecimal,
                                        var isAmountChanged: Boolean,
):Serializable{

    /**
     * Класс для создания моделей баланса.
     *
     * @property balanceLimits Параметры лимитов для расчета значений автоплатежа по типу баланс
     * @property balanceThreshold Пороговое значение для плательщика
     * @property amountMaxLimit Максимально допустимое значение по которому лимиту опреледяется amount
     * */
    class Balance(
        isAvailable: Boolean,
        isEnableCommission: Boolean? = null,
        currentPromo: ParamsAutoPaymentPromo? = null,
        defaultPromo: ParamsAutoPaymentPromo? = null,
        paymentToolPromo: Map<String?, ParamsAutoPaymentPromo>? = null,

        val balanceLimits: AutoPaymentLimitBalance? = null,
        var balanceThreshold: BigDecimal,

        amount: BigDecimal,
        var amountMaxLimit: BigDecimal,

        isAmountChange: Boolean,
    ): AutoPaymentParams(
        isAvailable, isEnableCommission, currentPromo, defaultPromo, paymentToolPromo, amount, isAmountChange)


    /**
     * Класс для создания моделей расписания.
     *
     * @property scheduleLimits Параметры лимитов для расчета значений автоплатежа по типу расписание
     * @property nextPaymentDate Рассчитанное значение следующей даты списания.
     * @property autoPaymentDateLimits Лимиты по датам относительно следующей даты списания, при этом date = nextPaymentDate у которой уже рассчитан максимум
     * @param amount Текущее значение суммы автоплатежа
     * */
    class Schedule(
        isAvailable: Boolean,
        isEnableCommission: Boolean? = null,
        currentPromo: ParamsAutoPaymentPromo? = null,
        defaultPromo: ParamsAutoPaymentPromo? = null,
        paymentToolPromo: Map<String?, ParamsAutoPaymentPromo>? = null,

        val scheduleLimits: AutoPaymentLimitSchedule? = null,
        var nextPaymentDate: Calendar,
        val autoPaymentDateLimits: AutoPaymentDateLimits,

        amount: BigDecimal,
        isAmountChanged: Boolean,
    ): AutoPaymentParams(
        isAvailable, isEnableCommission, currentPromo, defaultPromo, paymentToolPromo, amount, isAmountChanged)
}
