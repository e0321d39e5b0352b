package ru.telvolin.paysdk.domain.usecase

import com.google.gson.Gson
import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

/**
 * Class implementation UseCase to start the process of confirming payment methods.
 *
 * @param paySdkCoreRepository interface to pay Sdk Core Api
 */
internal class PaymentConfirmUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : PaymentConfirmUseCase {

    /**
     * Method for start confirm.
     *
     * @param inputType input confirm data
     * @return [PaymentConfirm]
     */
    override fun startConfirm(inputType: PaymentConfirmInputType): Single<PaymentConfirm> =
        paySdkCoreRepository.paymentConfirm(
            shareDataRepository.getSessionId(),
            inputType.uuid,
            PaymentConfirmInput(inputType)
        ).doOnSubscribe {
            // Clears any error left from an earlier attempt each time the Single is subscribed, so
            // a retry starts without a stale error.
            shareDataRepository.cleanError()
        }.paySdkDoOnErrorEx { e ->
            shareDataRepository.setError(e.payError)
        }.map { it }


    /**
     * Method for proceed confirm.
     *
     * @param params data to confirm
     * @return [PaymentProceedThreeDS2Result]
     */
    override fun proceed3DS2(params: String): Single<PaymentProceedThreeDS2Result> {
        // Malformed JSON makes Gson throw here, before the Single exists, so the error never
        // reaches setError below.
        val data = Gson().fromJson(params, PaymentProceedThreeDS2::class.java)
        // The requestor URL is always overwritten, whatever the incoming params carry.
        data.threeDsRequestorUrl = CONFIRM_3_DS_2_URL
        // Defaults apply only when the field is absent; a value already present is kept.
        data.browserLanguage = data.browserLanguage ?: RU_LANGUAGE
        data.browserJavascriptEnabled = data.browserJavascriptEnabled ?: true

        // A missing browserUserAgent falls back to a fixed string. The accept value is always the
        // form content type.
        return paySdkCoreRepository.proceed3DS2(
            sessionIdHeader = shareDataRepository.getSessionId(),
            threeDS2UserAgentWebViewHeader = data.browserUserAgent ?: "IE 5.0",
            threeDS2AcceptWebViewHeader = CONFIRM_3_DS_2_CONTENT_TYPE,
            request = data
        ).doOnSubscribe {
            // Clears any stale error on every subscription, as startConfirm does.
            shareDataRepository.cleanError()
        }.paySdkDoOnErrorEx { e ->
            shareDataRepository.setError(e.payError)
        }.map { it }
    }

    /**
     * Method for get payment process confirm info [PaymentProcessConfirmInfo]
     *
     * @return payment process confirm info
     */
    override fun getPaymentProcessConfirmInfo() =
        shareDataRepository.getSharedData().paymentProcessConfirmInfo!!

    /**
     * Method for setting payment result [PaymentSuccessResult]
     *
     * @param result result after finish payment
     */
    override fun setPaymentResult(result: PaymentSuccessResult?) {
        // Passing null clears a previously stored result.
        shareDataRepository.getSharedData().paymentSuccessResult = result
    }

    /**
     * Method for getting confirmed input type [PaymentConfirmInputType]
     *
     * @return confirmed payment input type
     */
    override fun isConfirmedStarted() = shareDataRepository.getSharedData().confirmInputType

    /**
     * Method for setting confirm input type [PaymentConfirmInputType]
     *
     * @param input confirm input
     */
    override fun setConfirmInput(input: PaymentConfirmInputType?) {
        // isConfirmedStarted reads this same field, and passing null resets it.
        shareDataRepository.getSharedData().confirmInputType = input
    }

    companion object {
        private const val CONFIRM_3_DS_2_URL = "https://payments.example"
        private const val RU_LANGUAGE = "ru"
        private const val CONFIRM_3_DS_2_CONTENT_TYPE = "application/x-www-form-urlencoded"
    }
}
