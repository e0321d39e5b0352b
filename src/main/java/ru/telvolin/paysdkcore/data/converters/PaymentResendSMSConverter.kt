package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.sms.ResendSMSResponse
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

/**
 * Конвертация данных ответов на запрос повторной отправки СМС с кодом
 * */
internal class PaymentResendSMSConverter {

    /**
     * isSuccess is read as text, so only "true" in any letter case counts as success.
     */
    fun convertToDomain(response: ResendSMSResponse) =
        ResendSMS(
            response.isSuccess.toBoolean(),
            response.leftUntilResendAttempt.toInt()
        )

}
