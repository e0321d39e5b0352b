/*
 * Maps automatic-payment registration between the domain model and the request/response models, in
 * both directions. convertToData builds the outgoing request from the domain condition, amount and
 * confirmation flag. convertToDomain turns the server reply, including an optional OTP
 * confirmation block, into the domain result. The two methods share no state and can be called in
 * any order.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentBalanceRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentConditionRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentRegisterRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentScheduleRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentRegisterResponse
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister

internal class AutoPaymentRegisterConverter {

    fun convertToData(autoPaymentRegister: AutoPaymentRegisterDomain): AutoPaymentRegisterRequest {
        // The balance and schedule sub-conditions are each optional, and a null one stays null in
        // the request, so either, both or neither can be sent.
        val balance = autoPaymentRegister.condition.balance?.let {
            AutoPaymentBalanceRequest(
                balanceThreshold = it.balanceThreshold,
                monthlyPaymentsLimit = it.monthlyPaymentsLimit
            )
        }
        val schedule = autoPaymentRegister.condition.schedule?.let {
            AutoPaymentScheduleRequest(it.fixedDate)
        }
        // The amount is sent as the text produced by its toString(), not as a number.
        return AutoPaymentRegisterRequest(
            condition = AutoPaymentConditionRequest(
                balance = balance, schedule = schedule
            ),
            amount = autoPaymentRegister.amount.toString(),
            confirmConditionsAfterPayment = autoPaymentRegister.confirmConditionsAfterPayment
        )
    }

    fun convertToDomain(
        response: AutoPaymentRegisterResponse
    ): AutoPaymentRegister {
        val confirm = response.confirmOtp?.let {
            // leftUntilResendAttempt is converted with toInt(). When the response has no OTP
            // block, confirmOtp in the domain result is null.
            ConfirmOTP(
                phone = it.phone,
                leftUntilResendAttempt = it.leftUntilResendAttempt.toInt(),
            )
        }
        return AutoPaymentRegister(
            autoPaymentId = response.autoPaymentId,
            autoPaymentURL = response.autoPaymentURL,
            confirmOtp = confirm
        )
    }
}
