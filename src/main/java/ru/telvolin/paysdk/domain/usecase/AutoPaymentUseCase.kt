/*
 * Defines the contract for setting up an auto payment before registration. initAutoPayments fills
 * the available and current parameters. Entered values are checked against optional balance or
 * schedule limits. The chosen parameters and amount are then saved back.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitSchedule
import java.math.BigDecimal
import java.util.Calendar

internal interface AutoPaymentUseCase {

    val autoPaymentMessage: AutoPaymentFragmentMessage?

    val availableAutoPaymentParams: List<AutoPaymentParams>

    val currentAutoPaymentParams: AutoPaymentParams?

    val initialDate: Calendar

    fun initAutoPayments()

    /**
     * limits is nullable, so implementations must decide how to validate when no limits are
     * supplied.
     */
    fun isCorrectBalanceParams(
        amountThreshold: BigDecimal,
        amount: BigDecimal,
        amountLimit: BigDecimal,
        limits: AutoPaymentLimitBalance?
    ):Boolean

    fun isCorrectScheduleParams(
        amount: BigDecimal,
        date: Calendar?,
        limits: AutoPaymentLimitSchedule?
    ):Boolean

    fun saveCurrentAutoPaymentParams(params: AutoPaymentParams)

    fun updateAutoPaymentAmount(amount: BigDecimal)

    /**
     * The default body does nothing, so only implementations that override it clear any status.
     */
    fun clearAutoPaymentStatus(){

    }

}
