/*
 * Shows the payment status screen and links its title bar, buttons and back handling to a view
 * model. The view model is created in onCreate and also registered as a lifecycle observer.
 * onViewCreated looks up the views before wiring titles, buttons and observers, and then adds an
 * optional SMS button. onResume calls the view model's onStart each time the screen returns. Close
 * events from the view model end the host activity with a result carrying the message, and errors
 * appear as warning toasts.
 */
package ru.telvolin.paysdk.presentation.status

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.design.ButtonHeightState
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Фрагмент для отображения статуса отображения платежа.
 */
internal class StatusPayFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_status) {

    private lateinit var viewModel: StatusPayFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var buttonReturn: Button
    private lateinit var buttonContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through the injected factory, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            StatusPayViewModelInjection.provideStatusPayViewModelFactory()
        ).get(StatusPayFragmentViewModelImpl::class.java)
            .also { lifecycle.addObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        buttonReturn = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        buttonContainer = view.findViewById(R.id.paySdkSbpButtonContainer)
        initTitle()
        initButtons()
        // Observers are attached only after the views are found, since their handlers use the view
        // and activity.
        initObservers()
        initCloseObserver()
        configButtons()
    }

    private fun configButtons() {
        // Clearing first keeps at most one SMS button in the container each time this runs.
        buttonContainer.removeAllViews()
        val smsPackage = Telephony.Sms.getDefaultSmsPackage(requireActivity())
        // getDefaultSmsPackage returns null when no default SMS app is set, and then no button is
        // added.
        if (!smsPackage.isNullOrEmpty()) {
            val button = Button(requireContext())
            button.run {
                typeState = ButtonTypeState.GHOST
                text = getString(R.string.pay_sdk_mts_pay_status_fragment_button_open_sms)
                leftDrawable = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.pay_sdk_mts_pay_ic_box_open
                    )
                heightState = ButtonHeightState.MEDIUM
            }
            buttonContainer.addView(button)
            button.setOnSingleClickListener {
                try {
                    val intentSms = requireActivity().packageManager
                        .getLaunchIntentForPackage(smsPackage)
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity, and then the tap does nothing.
                    if (intentSms != null) requireActivity().startActivity(intentSms)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initObservers() {
        // Each emitted error shows one warning toast anchored to this fragment's root view.
        viewModel.toastError.observe { error ->
            MTSToast.WarningToastBuilder(requireView())
                .message(error.getErrorMessage())
                .build()
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so onStart can be called many times.
        viewModel.onStart()
    }

    private fun initButtons() {
        buttonReturn.setOnSingleClickListener {
            viewModel.changePaymentMethod()
        }
    }

    private fun initTitle() {
        titleView.run {
            setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_status_fragment_header_title))
            onBackPressed = {
                viewModel.onBackPressed()
            }
            // finish only schedules the activity's teardown, so the view model call after it still
            // runs.
            onClosePressed = {
                requireActivity().finish()
                viewModel.onClosePressed()
            }
        }
    }

    /**
     * The system back press and the title's back arrow both lead to the same view model call.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initCloseObserver() {
        viewModel.onClosePressed.observe {
            // setResult comes before finish so the caller receives code 399 with the message under
            // "paySdkResultMessage".
            requireActivity().setResult(
                399,
                Intent().putExtra("paySdkResultMessage", it)
            )
            requireActivity().finish()
        }
    }

    companion object Companion
}
