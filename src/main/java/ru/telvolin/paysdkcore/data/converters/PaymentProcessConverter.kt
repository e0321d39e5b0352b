/*
 * Turns the payment-process response into domain objects and builds the outgoing process request
 * from the domain model. For a response, the optional confirm block becomes a confirmation step
 * with its tool data, and the optional result block becomes a success result whose banner goes to
 * the injected BannerConverter. For a request, the payment tool is converted first by the private
 * helper, then the optional fiscalization, loyalty and redirect parts are attached.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.CardDataModel
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessSBPPayRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessToolRequest
import ru.telvolin.paysdkcore.data.model.process.request.AdditionalProcessRequest
import ru.telvolin.paysdkcore.data.model.process.request.FiscalizationProcessData
import ru.telvolin.paysdkcore.data.model.process.request.LoyaltyProcessRequest
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessExtAuth
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType

/**
 * Конвертация ответов и запросов платежного процесса
 *
 * */
internal class PaymentProcessConverter(
    private val bannerConverter: BannerConverter
) {

    /**
     * Конвертация ответа платежного процесса в доменную модель
     * */
    fun convertToDomain(response: PaymentProcessResponse): PaymentProcessInfo {
        // Both start null and are set only inside the apply blocks below, so a response without a
        // section leaves that field of the result null.
        var confirm: PaymentProcessConfirm? = null
        var paymentResult: PaymentSuccessResult? = null

        // Inside apply, entity and tool are the confirm block's own properties; tool is read
        // without a null check, while card3ds, card3ds2, otp and extAuth are each converted only
        // when present, so a 3DS challenge fills only the 3DS part and leaves the rest null.
        response.confirm?.apply {
            confirm = PaymentProcessConfirm(
                PaymentProcessConfirmType.getConfirmType(entity),
                PaymentProcessTool(
                    PaymentProcessToolType.getToolType(tool.type),
                    tool.card3ds?.let { PaymentProcessCard3DS(it.acsUrl, it.paReq, it.termUrl) },
                    tool.card3ds2?.let {
                        PaymentProcessCard3DS2(
                            it.threeDsServerTransId,
                            it.threeDsMethodUrl,
                            it.threeDsMethodData
                        )
                    },
                    tool.otp?.let {
                        ConfirmOTP(it.phone, it.leftUntilResendAttempt.toInt())
                    }, tool.extAuth?.let {
                        PaymentProcessExtAuth(it.authUrl)
                    })
            )
        }

        // The raw status goes through PaymentConfirmStatusType.getStatusType and the banner
        // through BannerConverter; date, payment id and processing id are copied unchanged.
        response.result?.apply {
            paymentResult = PaymentSuccessResult(
                operationDate,
                paymentId,
                processingId,
                PaymentConfirmStatusType.getStatusType(status),
                bannerConverter.convertToDomain(banner)
            )
        }

        // Confirm and result are independent: the info may carry either, both or neither.
        return PaymentProcessInfo(confirm, paymentResult)
    }

    /**
     * Конвертация доменной модели платежного процесса в запрос
     * */
    fun convertToRequest(paymentProcessDomainModel: PaymentProcessDomainModel): PaymentProcessRequest {

        val convertedPaymentTool =
            convertPaymentToolToRequest(paymentProcessDomainModel.paymentTool)

        // A missing additional-process block gives null, but a block without fiscalization still
        // gives an AdditionalProcessRequest holding null.
        val additionalProcessRequest =
            paymentProcessDomainModel.additionalProcess?.let {
                AdditionalProcessRequest(
                    it.fiscalization?.let { data ->
                        FiscalizationProcessData(data.phone, data.email)
                    }
                )
            }

        // The loyalty amount is sent as its toString() text; a loyalty block with no amount still
        // yields a request holding null.
        val loyaltyProcessRequest =
            paymentProcessDomainModel.loyalty?.let { LoyaltyProcessRequest(it.amount?.toString()) }

        val redirectUrl = paymentProcessDomainModel.redirectUrl

        return PaymentProcessRequest(
            convertedPaymentTool,
            additionalProcessRequest,
            loyaltyProcessRequest,
            redirectUrl
        )
    }

    private fun convertPaymentToolToRequest(paymentTool: PaymentMethodTool): PaymentProcessToolRequest {

        val id = paymentTool.id
        // UNKNOWN is never sent: the type becomes null instead of that enum's value.
        val type = if (paymentTool.cardType != PaymentMethodType.UNKNOWN) {
            paymentTool.cardType.value
        } else null

        // The save-card flag goes out as its toString() text; the other card fields are copied as
        // they are.
        val card = paymentTool.card?.let {
            CardDataModel(
                number = it.number,
                expiryMonth = it.expiryMonth,
                expiryYear = it.expiryYear,
                cvc = it.cvc,
                ownerName = it.ownerName,
                isNeedSaveCard = it.isNeedSaveCard.toString()
            )
        }
        // Only the presence of sbp matters; none of its contents are copied, and an empty
        // PaymentProcessSBPPayRequest marks the choice.
        val sbpProcessRequest =
            if (paymentTool.sbp != null) PaymentProcessSBPPayRequest() else null

        return PaymentProcessToolRequest(
            type,
            id,
            card = card,
            sbp = sbpProcessRequest
        )
    }
}
