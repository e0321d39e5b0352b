/*
 * Shows the SBP payment status screen and turns view model events into Android actions. onCreate
 * obtains the view model and registers it as a lifecycle observer, and onViewCreated binds the
 * views before subscribing to its LiveData. Screen config switches the title, subtitle and return
 * button between the Lewis and default variants. A start action opens the bank app or falls back
 * to a browser, errors show a warning toast, and a close event sets the activity result and
 * finishes it. Every onResume calls onStart on the view model.
 */
package ru.telvolin.paysdk.presentation.sbp.status

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.configBrowserIntent
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getSBPActionIntent
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class SBPStatusPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_sbp_status) {

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var titleViewSubtitle: TextView
    private lateinit var buttonReturn: Button
    private lateinit var buttonRepeatOpen: Button
    private lateinit var viewModel: SBPStatusPayFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = SBPStatusPayViewModelInjection.provideSBPStatusPayViewModelFactory()
        // The factory is asked for the Impl class, and the next line casts to it to register it as
        // a lifecycle observer, so the factory must produce that type.
        viewModel = ViewModelProvider(this, factory)[SBPStatusPayFragmentViewModelImpl::class.java]
        lifecycle.addObserver(viewModel as SBPStatusPayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        titleViewSubtitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        buttonReturn = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        buttonRepeatOpen = view.findViewById(R.id.paySdkMtsPayButtonRepeatOpenLink)
        // Views are assigned first because the observers and click handlers below write to them.
        initButtons()
        initObservers()
        initCloseObserver()
        initErrorObserver()
    }

    private fun initObservers() {
        viewModel.startAction.observe { tryStartActionActivity(it) }
        viewModel.configScreen.observe {
            // The Lewis variant hides the return button, which is the only way to call
            // changePaymentMethod.
            buttonReturn.isVisible = !it.isLewis
            initTitle(lewis = it.isLewis)
            titleViewSubtitle.text = getString(if (it.isLewis) {
                R.string.pay_sdk_lewis_sbp_fragment_sub_title
            } else {R.string.pay_sdk_mts_pay_sbp_fragment_sub_title
            })
        }
    }

    /**
     * Включение обсервера для получения ошибки, с интентом создания
     * тост-сообщения для пользователя
     *
     * @see MTSToast
     */
    private fun initErrorObserver() {
        viewModel.errorToast.observe {
            MTSToast
                .WarningToastBuilder(requireView())
                .message(it.getErrorMessage())
                .build()
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from a bank app or browser.
        viewModel.onStart()
    }

    private fun tryStartActionActivity(action: BankStartAction) {
        try {
            // The intent built by getSBPActionIntent is tried first; ActivityNotFoundException
            // means no app on the device can handle it.
            requireActivity().startActivity(action.getSBPActionIntent())
        } catch (_: ActivityNotFoundException) {
            // Fallback opens action.url as a browsable link, with the selector from
            // configBrowserIntent narrowing which app may receive it.
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(action.url)
                addCategory(Intent.CATEGORY_BROWSABLE)
                selector = Intent().configBrowserIntent()
                requireActivity().startActivity(this)
            }
        }
    }

    private fun initButtons() {
        buttonReturn.setOnSingleClickListener {
            viewModel.changePaymentMethod()
        }
        buttonRepeatOpen.setOnSingleClickListener {
            viewModel.repeatSBPOpen()
        }
    }

    private fun initTitle(lewis: Boolean) {
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(if (lewis) {
            R.string.pay_sdk_lewis_spb_status_fragment_title
        } else {
            R.string.pay_sdk_mts_pay_spb_status_fragment_title
        }
        ))
        titleView.onBackPressed = { viewModel.onBackPressed() }
        // The close button finishes the activity directly and then notifies the view model.
        titleView.onClosePressed = {
            requireActivity().finish()
            viewModel.onClosePressed()
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initCloseObserver() {
        viewModel.onClosePressed.observe {
            requireActivity()
                .apply {
                    // The result is set before finish so it is delivered with the finishing
                    // activity; the MTSPayResultMessage from the event goes under the
                    // paySdkResultMessage extra.
                    setResult(399, Intent().apply { putExtra("paySdkResultMessage", it) })
                }
            requireActivity().finish()
        }
    }

    companion object
}
