package ru.telvolin.paysdkcore.data.model.proceed

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse

/**
 * Ответ оплаты
 */
internal class PaymentProceedThreeDS2ResultResponse() {

    /**
     * подтверждение оплаты
     */
    @SerializedName("confirm")
    public val confirm: PaymentProceedThreeDS2ConfirmResponse? = null

    /**
     * результат оплаты
     */
    @SerializedName("result")
    public val result: PaymentSuccessResultResponse? = null
}
