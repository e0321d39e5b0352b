package ru.telvolin.paysdkcore.domain.model.proceed

import java.io.Serializable

/**
 * 3DS2 challenge: the ACS page and the request posted to it.
 */
class PaymentProceedThreeDS2Confirm(
    val acsUrl: String,
    val cReq: String,
) : Serializable
