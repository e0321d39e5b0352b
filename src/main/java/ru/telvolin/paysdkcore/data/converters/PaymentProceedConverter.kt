/*
 * Converts data for the 3DS2 proceed step. convertToRequest flattens the domain browser data into
 * the request, turning some values into text. convertToDomain reads the server reply into an
 * optional challenge (ACS URL and cReq) and an optional final result. Banner mapping inside the
 * result is delegated to the injected BannerConverter.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2Request
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ResultResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result

/**
 * Converter for all request\response of payment proceed
 */
internal class PaymentProceedConverter(private val bannerConverter: BannerConverter) {

    /**
     * Converts domain model to request
     * @param threeDS2Proceed confirm for proceed
     * @return request model for service
     */
    @Suppress("MaxLineLength")
    fun convertToRequest(threeDS2Proceed: PaymentProceedThreeDS2): PaymentProceedThreeDS2Request {
        // browserJavascriptEnabled is always turned into text, so true becomes "true".
        // browserJavaEnabled and browserColorDepth use ?.toString, so a null value stays null
        // instead of becoming "null". Screen size, time zone, language, requestor URL and window
        // size are passed unchanged.
        return PaymentProceedThreeDS2Request(
            threeDsRequestorUrl = threeDS2Proceed.threeDsRequestorUrl,
            browserJavascriptEnabled = threeDS2Proceed.browserJavascriptEnabled.toString(),
            browserLanguage = threeDS2Proceed.browserLanguage,
            browserJavaEnabled = threeDS2Proceed.browserJavaEnabled?.toString(),
            browserColorDepth = threeDS2Proceed.browserColorDepth?.toString(),
            browserScreenHeight = threeDS2Proceed.browserScreenHeight,
            browserScreenWidth = threeDS2Proceed.browserScreenWidth,
            browserTZ = threeDS2Proceed.browserTZ,
            challengeWindowSize = threeDS2Proceed.challengeWindowSize,
        )
    }

    /**
     * Converts response model to domain
     * @param response ssw response of proceed
     * @return domain model of proceed
     */
    fun convertToDomain(response: PaymentProceedThreeDS2ResultResponse): PaymentProceedThreeDS2Result {
        // The result is built the same way as in payment confirmation. It is null when the reply
        // has none; otherwise the status is mapped through getStatusType and the banner through
        // the banner converter.
        val result = response.result?.let {
            PaymentSuccessResult(
                operationDate = it.operationDate,
                paymentId = it.paymentId,
                processingId = it.processingId,
                status = PaymentConfirmStatusType.getStatusType(it.status),
                banner = bannerConverter.convertToDomain(it.banner),
            )
        }
        // The challenge data is present only when the reply has a confirm block. Both acsUrl and
        // cReq are copied unchanged.
        val confirm = response.confirm?.let {
            PaymentProceedThreeDS2Confirm(
                acsUrl = it.acsUrl,
                cReq = it.cReq,
            )
        }
        // confirm and result are read independently, so the returned object may hold either, both
        // or neither, and callers must check each.
        return PaymentProceedThreeDS2Result(
            confirm = confirm,
            result = result,
        )
    }
}
