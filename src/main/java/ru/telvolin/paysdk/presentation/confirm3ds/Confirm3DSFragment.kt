/*
 * Runs a 3-D Secure confirmation screen: a WebView3DSecure carries out the 3DS1/3DS2 challenge
 * while a view model drives confirmation and the final result. onCreate builds the view model from
 * use cases that share the MTSPaySdkUI instance repositories and registers it as a lifecycle
 * observer. onViewCreated binds the views, routes web view callbacks into view model calls, and
 * subscribes to view model streams that switch progress states, feed confirmation data back into
 * the web view and show error toasts. A close request from the view model ends the host activity
 * with result code 399 and the result message as an extra.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.MTSToast
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.confirm3ds.view.WebView3DSecure
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Фрагмент экрана подтверждения оплат 3ds1, 3ds2 на вебвью.
 */
internal class Confirm3DSFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_confirm_3ds) {

    private lateinit var viewModel: Confirm3DSFragmentViewModel

    private lateinit var progressBar: ProgressBar
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var textViewTitleProceed3ds2: TextView
    private lateinit var textViewDescriptionProceed3ds2: TextView
    /**
     * Nullable rather than lateinit, so every use goes through a safe call; it is assigned only in
     * onViewCreated.
     */
    private var webView3DSecure: WebView3DSecure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this fragment, so an existing view model is reused after
        // recreation and the factory's use cases are only consumed when none exists yet.
        viewModel = ViewModelProvider(
            this,
            Confirm3DSViewModelInjection.provideConfirm3DSViewModelFactory(
                paymentConfirmUseCase = PaymentConfirmUseCaseImpl(
                    paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                    shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
                ),
                analyticsUseCase = MTSPaySdkUI.instance.analyticsUseCase,
                successResultScreenVisible = SuccessResultScreenVisibleImpl(MTSPaySdkUI.instance.shareDateRepository),
                resultMessageUseCase = ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                autoPaymentRegisterUseCase = AutoPaymentRegisterUseCaseImpl(
                    paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                    shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
                ),
                metricPushEvent = MTSPaySdkUI.instance.metricPushUseCase
            )
        ).get(Confirm3DSFragmentViewModelImpl::class.java)

        // The cast relies on get() having been asked for Confirm3DSFragmentViewModelImpl;
        // registering it lets the view model react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel as Confirm3DSFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        webView3DSecure = view.findViewById(R.id.paySdkRefillWebView3DSecure)
        // Restores the web view's own state after recreation, paired with saveState in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            webView3DSecure?.restoreState(savedInstanceState)
        }
        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        textViewTitleProceed3ds2 = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        textViewDescriptionProceed3ds2 = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)

        // Web view callbacks are attached before the observers subscribe, so any web view activity
        // started by an observed value can already report back to the view model.
        init3DSecure()
        initTitle()
        initObservers()
        initCloseObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView3DSecure?.saveState(outState)
    }

    private fun initTitle() {
        titleView.setTitleType(
            PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_refill_web_view_three_d_secure)
        )
        titleView.onBackPressed = {
            viewModel.onBack()
        }
        // The close arrow notifies the view model and then finishes the activity directly, without
        // setting a result here.
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    private fun initObservers() {
        // true shows the progress bar and hides the web view; false shows the web view and hides
        // the progress bar.
        viewModel.inProgress.observe {
            webView3DSecure?.extPaySdkViewSetVisible(!it)
            progressBar.extPaySdkViewSetVisible(it)
        }
        viewModel.paymentWebView3DSMessage.observe {
            webView3DSecure?.setConfirmationInfo(it)
        }
        viewModel.start3DSFlow.observe {
            webView3DSecure?.startConfirmation()
        }
        viewModel.payment3DS2SFinishConfirm.observe {
            webView3DSecure?.finish3ds2Confirmation(
                acsUrl = it.acsUrl,
                cReq = it.cReq
            )
        }
        // Same swap as inProgress, and it also shows or hides the 3DS2 proceed title and
        // description.
        viewModel.inProgress3DS2Proceed.observe {
            webView3DSecure?.extPaySdkViewSetVisible(!it)
            progressBar.extPaySdkViewSetVisible(it)
            textViewTitleProceed3ds2.extPaySdkViewSetVisible(it)
            textViewDescriptionProceed3ds2.extPaySdkViewSetVisible(it)
        }
        viewModel.toastErrorMessage.observe {
            val view = requireView()
            MTSToast.ErrorToastBuilder(view)
                .message(it.getErrorMessage())
                .build()
                .show()
        }
        // Picks the description text: true shows the long-wait wording, false the normal proceed
        // wording.
        viewModel.longTimeProgress.observe {
            if (it) {
                textViewDescriptionProceed3ds2.setText(R.string.pay_sdk_mts_pay_3ds_long_proceed_description)
            } else {
                textViewDescriptionProceed3ds2.setText(R.string.pay_sdk_mts_pay_3ds_proceed_description)
            }
        }
    }

    private fun init3DSecure() {
        webView3DSecure?.apply {
            // The confirm input is stored before paymentConfirm runs, so the confirmation request
            // works with the input the web view just produced.
            onSuccess = { paymentConfirmInputType ->
                viewModel.setConfirmInput(paymentConfirmInputType)
                viewModel.paymentConfirm()
            }
            onThreeDS2ParamsResult = {  paymentProceedThreeDS2ConfirmData->
                viewModel.proceed3DS2(paymentProceedThreeDS2ConfirmData)
            }
            loadingState = { isIt ->
                viewModel.isWebViewLoading(isIt)
            }
            // Puts the screen into the same state as inProgress3DS2Proceed emitting true, but
            // locally, without going through the view model.
            finish3DS = {
                webView3DSecure?.extPaySdkViewSetVisible(false)
                progressBar.extPaySdkViewSetVisible(true)
                textViewTitleProceed3ds2.extPaySdkViewSetVisible(true)
                textViewDescriptionProceed3ds2.extPaySdkViewSetVisible(true)
            }
            onAcsUrlSend = {
                viewModel.onAcsUrlSend()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment's resume to the web view before notifying the view model; onPause
        // forwards the pause the same way.
        webView3DSecure?.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView3DSecure?.onPause()
    }

    /**
     * System back follows the same path as the title's back arrow.
     */
    override fun onBackPressed() {
        viewModel.onBack()
    }

    private fun initCloseObserver() {
        viewModel.onClosePressed.observe { paySdkResultMessage ->
            requireActivity().run {
                // Callers that read this activity result must match both the code 399 and the
                // extra key "paySdkResultMessage".
                setResult(
                    399,
                    Intent().apply {
                        putExtra("paySdkResultMessage", paySdkResultMessage)
                    })
                finish()
            }
        }
    }

    /**
     * Asks the base fragment to give this screen the full available height for the web view.
     */
    override fun useFullScreenHeight(): Boolean = true

    companion object
}
