/*
 * Gives the contract between OTPFragment and its view model. The LiveData members are outputs that
 * the fragment observes to update the screen, and the functions are commands it calls from user
 * actions, consent results and onResume/onPause.
 */
package ru.telvolin.paysdk.presentation.otp

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

/**
 * Интерфейс для работы с ViewModel
 */
internal interface OTPFragmentViewModel {
    val otpErrorMessage: LiveData<ErrorDomainModel>

    val phoneText: LiveData<String>

    val otpTimeLeft: LiveData<Int>

    val inProgress: LiveData<Boolean>

    val isOtpResendInProgress: LiveData<ResendSMS>

    val isShowKeyboard: LiveData<Boolean>

    val smsRetrieverCode: LiveData<String>

    val toastErrorMessage: LiveData<ErrorDomainModel>

    fun onBackPressed()

    /**
     * Receives the full code from the input once entry is complete.
     */
    fun confirmOtp(otyText: String)

    fun resendCode()

    val onClosePressed: LiveData<MTSPayResultMessage>

    fun onClosePressed()

    /**
     * Receives the raw SMS text from the consent result; the code found in it is published through
     * smsRetrieverCode.
     */
    fun parseCode(message: String)

    fun onStart()

    fun onPause()
}
