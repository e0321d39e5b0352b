/*
 * Runs the SMS code confirmation screen: user input goes to the view model, and the view model's
 * LiveData outputs drive the code input, title, toasts and the activity result. The view model is
 * created in onCreate, and the views are found in onViewCreated before the init functions that use
 * them. While the fragment is started, an SMS receiver is registered and the SMS User Consent flow
 * is started. A matching message leads to the consent screen. If the user accepts, the text goes
 * to parseCode, and the smsRetrieverCode output fills the input.
 */
package ru.telvolin.paysdk.presentation.otp

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import ru.telvolin.design.MTSToast
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.OTPUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.otp.receiver.SmsBroadcastReceiver
import ru.telvolin.paysdkuikit.PaySdkUIKitOTPInputView2
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class OTPFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_otp) {

    private lateinit var viewModel: OTPFragmentViewModel

    private lateinit var otpView: PaySdkUIKitOTPInputView2
    private lateinit var titleView: PaySdkUIKitViewTitle

    /**
     * The lambda runs only when a broadcast arrives, after construction, so using resultLauncher,
     * which is declared below, is fine; whatever the receiver passes is launched as the consent
     * screen.
     */
    private val smsBroadcastReceiver: SmsBroadcastReceiver = SmsBroadcastReceiver {
        resultLauncher.launch(it)
    }

    /**
     * Запускает экран согласия на чтение смс
     *
     * При успешном результате передаёт текст сообщения во ViewModel для разбора кода
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { intent ->
        // get the message
        if (intent.resultCode == Activity.RESULT_OK) {
            // A declined consent, a missing intent or a missing message extra is dropped silently,
            // so the user can still type the code by hand.
            intent.data?.let { data ->
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                    viewModel.parseCode(message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mtsPaySdkUI = MTSPaySdkUI.instance
        // The instance is keyed by OTPFragmentViewModelImpl, so the provider returns the existing
        // one after recreation; all use cases share the same shareDateRepository.
        viewModel = ViewModelProvider(
            this,
            OTPViewModelInjection.provideOTPViewModelFactory(
                otpUseCase = OTPUseCaseImpl(mtsPaySdkUI.coreApiRepository, mtsPaySdkUI.shareDateRepository),
                successResultScreenVisible = SuccessResultScreenVisibleImpl(mtsPaySdkUI.shareDateRepository),
                resultMessageUseCase = ResultMessageUseCaseImpl(mtsPaySdkUI.shareDateRepository),
                analyticsUseCase = mtsPaySdkUI.analyticsUseCase,
                shareDataRepository = mtsPaySdkUI.shareDateRepository,
                autoPaymentRegisterUseCase = AutoPaymentRegisterUseCaseImpl(
                    mtsPaySdkUI.coreApiRepository, mtsPaySdkUI.shareDateRepository
                ),
                metricPushEvent = mtsPaySdkUI.metricPushUseCase
            )
        )[OTPFragmentViewModelImpl::class.java]
        // The cast needs the factory to produce OTPFragmentViewModelImpl, or the line throws
        // ClassCastException.
        lifecycle.addObserver(viewModel as OTPFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        otpView = view.findViewById(R.id.paySdkRefillUiOTP)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        initTitle()
        initOtpView()
        initObservers()
        initCloseObserver()
    }

    private fun initOtpView() {
        // The same value is used in OTP_CODE_LENGTH.
        otpView.configView(codeLength = OTP_CODE_LENGTH)
        otpView.onCodeEntryCompleted = { otp ->
            viewModel.confirmOtp(otp)
        }
        otpView.onTimerFinished = { }
        otpView.onResendCodeClick = {
            viewModel.resendCode()
        }
    }

    private fun initObservers() {
        viewModel.otpTimeLeft.observe { timeLeft ->
            otpView.setTimeLeft(timeLeft)
        }
        viewModel.phoneText.observe { phone ->
            otpView.configView(phoneNumber = phone)
        }
        viewModel.inProgress.observe { inProgress ->
            otpView.inProgress(inProgress)
        }

        viewModel.isShowKeyboard.observe { showKeyboard ->
            if (showKeyboard) {
                otpView.requestEditTextFocus()
            }
        }
        viewModel.otpErrorMessage.observe {
            otpView.showError(it.getErrorMessage())
        }
        viewModel.smsRetrieverCode.observe {
            otpView.setCode(it)
        }
        viewModel.toastErrorMessage.observe {
            MTSToast.ErrorToastBuilder(requireView())
                .message(it.getErrorMessage())
                .build()
                .show()
        }
        // Consent listening restarts only after a successful resend, so the new SMS can be caught;
        // a failed resend shows no toast here.
        viewModel.isOtpResendInProgress.observe {
            if (it.isSuccess) {
                // Запускаем смс ретривер
                onStartSMSRetriever()
                MTSToast.SuccessToastBuilder(requireView())
                    .message(getString(R.string.pay_sdk_mts_pay_otp_resend_success))
                    .build()
                    .show()
            }
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initTitle() {
        titleView.setTitleType(
            PaySdkUiKitTitleTextWithBackArrow(
                R.string.pay_sdk_refill_web_view_three_d_secure
            )
        )
        titleView.onBackPressed = {
            viewModel.onBackPressed()
        }
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * Регистрируем ресиверы и запускаем смс ретривер
     */
    override fun onStart() {
        super.onStart()
        // Only senders that hold SmsRetriever.SEND_PERMISSION can deliver SMS_RETRIEVED_ACTION;
        // the flag is RECEIVER_EXPORTED because Google Play services sends these broadcasts from
        // outside the app.
        ContextCompat.registerReceiver(
            requireContext(),
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        // Started on each onStart, so listening resumes after the app returns from the background.
        onStartSMSRetriever()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; each registration is removed before the next
        // start.
        requireContext().unregisterReceiver(smsBroadcastReceiver)
    }

    // get an instance of SmsRetrieverClient, used to start listening for a matching
    // SMS message.
    private fun onStartSMSRetriever() {
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(requireContext()).also {
            // Starts UserConsent intent
            it.startSmsUserConsent(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called from onResume and paired with onPause, so the view model sees only the periods
        // when the screen is in the foreground.
        viewModel.onStart()
        // ставим фокус на нужную часть экрана
        otpView.requestEditTextFocus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    private fun initCloseObserver() {
        viewModel.onClosePressed.observe {
            // The caller gets result code 399 and the result message under the key
            // "paySdkResultMessage" before the activity closes.
            requireActivity().setResult(
                399,
                Intent().also { intent -> intent.putExtra("paySdkResultMessage", it) })
            requireActivity().finish()
        }
    }

    /**
     * OTP_CODE_LENGTH sets how many digits the input is configured for in initOtpView.
     */
    internal companion object {
        /** Длина OTP кода. */
        const val OTP_CODE_LENGTH = 5
    }


}
