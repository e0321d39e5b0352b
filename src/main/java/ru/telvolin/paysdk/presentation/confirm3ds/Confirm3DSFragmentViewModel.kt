/*
 * Declares what the 3DS confirmation screen observes and calls. LiveData streams carry data out to
 * the screen: web-view confirm info, 3DS2 finish data, progress flags, a close result and errors.
 * The methods carry input, lifecycle and web-view events in.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo

internal interface Confirm3DSFragmentViewModel {

    val paymentWebView3DSMessage: LiveData<PaymentProcessConfirmInfo>
    val payment3DS2SFinishConfirm: LiveData<PaymentProceedThreeDS2Confirm>
    /**
     * True signals the screen to start the 3DS web-view flow with the latest confirm info.
     */
    val start3DSFlow: LiveData<Boolean>
    val inProgress: LiveData<Boolean>
    val inProgress3DS2Proceed: LiveData<Boolean>
    /**
     * True once a confirm request has been running past the slow-progress timeout.
     */
    val longTimeProgress: LiveData<Boolean>
    val onClosePressed: LiveData<MTSPayResultMessage>
    val toastErrorMessage: LiveData<ErrorDomainModel>

    /**
     * для установки результата ввода
     */
    fun setConfirmInput(inputType: PaymentConfirmInputType)

    /**
     * подтверждение траназкции
     */
    fun paymentConfirm()

    /**
     * подтверждение 3DS2 траназкции
     */
    fun proceed3DS2(params: String)

    /**
     *  started - true
     *  finished - false
     */
    fun isWebViewLoading(isLoading: Boolean)

    /**
     * продолжает начатое подтверждение либо запускает 3DS поток
     */
    fun onResume()

    /**
     * возврат на экран оплаты
     */
    fun onBack()
    /**
     * Reports that the user closed the screen.
     */
    fun onClosePressed()
    fun onAcsUrlSend()
}
