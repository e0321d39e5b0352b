/*
 * Builds a refill payment screen that turns user input into view model calls and draws the view
 * model's streams onto its views. In onCreate it gets the view model and makes it a lifecycle
 * observer. onViewCreated binds every view before any observer is set up, so callbacks can touch
 * them. Amount edits, prepared-amount taps, focus loss, limit breaches, pay taps, back and close
 * go to the view model. The isPayAvailable and inProgress fields are set by separate observers and
 * are combined in updatePayButtonState. A close event sets an activity result that carries the
 * message and then finishes the activity.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.usecase.AgreementTextBuilder
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitPaymentToolConfig
import ru.telvolin.paysdkuikit.PaySdkUIKitPaymentToolsView
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.prepared.PaySdkUiKitPreparedAmountRecycler
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleText

/**
 * The layout is passed to the base constructor, which inflates it; the views are then looked up in
 * onViewCreated.
 */
internal class LewisRefillFragment : PaySdkBaseFragment(R.layout.pay_sdk_lewis_fragment_pay) {

    companion object

    private val agreementTextBuilder = AgreementTextBuilder()

    private lateinit var amountView: PaySdkUIKitEditTextAmountInputView
    private lateinit var paymentToolView: PaySdkUIKitPaymentToolsView
    private lateinit var progressBar: ProgressBar
    private lateinit var buttonPay: Button
    private lateinit var buttonPayContainer: View
    private lateinit var textViewTitlePayDesc: TextView
    private lateinit var textViewAgreement: TextView
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var recyclerViewPreparedAmounts: PaySdkUiKitPreparedAmountRecycler
    private lateinit var viewModel: LewisRefillFragmentViewModel

    /**
     * Last value from payAvailable; kept so updatePayButtonState can combine it with inProgress
     * when either one changes.
     */
    private var isPayAvailable = false
    /**
     * Last value from inProgressPay; it also drives blockUI, which enables or disables the inputs
     * together.
     */
    private var inProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            LewisRefillViewModelInjection.providePayViewModelFactory(),
        )[LewisRefillFragmentViewModelImpl::class.java]
        // The provider is keyed by the Impl class, so the cast holds; registering it lets the view
        // model follow this fragment's lifecycle.
        lifecycle.addObserver(viewModel as LewisRefillFragmentViewModelImpl)
    }

    /**
     * Called on every inProgressPay change, so inputs are disabled while a payment runs and
     * enabled again when it ends.
     */
    private fun blockUI() {
        amountView.disableInputCardViewInProgress(inProgress)
        paymentToolView.isEnabled = !inProgress
        recyclerViewPreparedAmounts.isEnabled = !inProgress
        // Each prepared amount item is toggled as well
        for (i in 0 until recyclerViewPreparedAmounts.childCount) {
            recyclerViewPreparedAmounts.getChildAt(i).isEnabled = !inProgress
        }
        // inProgress has just changed, so the pay button must be checked again.
        updatePayButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        textViewTitlePayDesc = view.findViewById(R.id.paySdkLewisTitlePayDescription)
        progressBar = view.findViewById(R.id.paySdkLewisProgressBarPay)
        paymentToolView = view.findViewById(R.id.paySdkLewisPaymentTool)
        buttonPay = view.findViewById(R.id.paySdkLewisUiButtonPay)
        buttonPayContainer = view.findViewById(R.id.paySdkLewisBottomContainer)
        amountView = view.findViewById(R.id.paySdkLewisUiAmountView)
        titleView = view.findViewById(R.id.paySdkLewisUiTitle)
        textViewAgreement = view.findViewById(R.id.paySdkLewisTextViewAgreement)
        recyclerViewPreparedAmounts = view.findViewById(R.id.paySdkLewisUiPreparedAmountRecyclerView)
        // The tapped amount goes only to the view model; the field is filled by the preparedAmount
        // observer, not here.
        recyclerViewPreparedAmounts.onItemClick = { preparedAmount, _ ->
            viewModel.onPreparedAmountClicked(preparedAmount)
        }
        // A fixed set of seven choices that is passed to the recycler.
        recyclerViewPreparedAmounts.changePreparedAmounts(
                arrayListOf(2000, 3000, 5000, 7000, 10000, 12000, 15000)
        )

        // All lateinit views are assigned above, so an observer that fires at once can use them.
        initTitle()
        initButtons()
        initPayAvailableObserver()
        initProgressObserver()
        initErrorsObserver()
        initPaymentMethodsObserver()
        initEditTextAmount()
        initShareDateObserver()
        initCloseObserver()

        // The tap is reported to the view model first, and then the agreement document opens in an
        // outside viewer through ACTION_VIEW.
        textViewAgreement.setOnClickListener {
            viewModel.onAgreementLinkClick()
            val url = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://static.paysdk.example/uploadmsk/contents/1655/agreement.pdf")
            )
            requireActivity().startActivity(url)
        }
    }

    private fun initCloseObserver() {
        viewModel.onClosePressed.observe {
            requireActivity().run {
                // The result goes on the activity before finish() so the caller gets the message
                // under the paySdkResultMessage extra.
                setResult(
                        399,
                        Intent().apply {
                            putExtra("paySdkResultMessage", it)
                        }
                )
            }
            requireActivity().finish()
        }
    }

    private fun initShareDateObserver() {
        // Each config emission sets the amount limits and the description title again.
        viewModel.fragmentConfig.observe { fragmentConfig ->
            amountView.setAmountLimits(fragmentConfig.minLimits, fragmentConfig.maxLimits)
            textViewTitlePayDesc.setText(fragmentConfig.title)
        }
        // The visited state of the agreement link picks its color through updateColorTextLink.
        viewModel.textLinkState.observe { updateColorTextLink(it) }
    }

    private fun initErrorsObserver() {
        viewModel.errorPay.observe {
            // A warning toast is lifted off the bottom edge by a dimension resource, and its text
            // comes from getErrorMessage on the error.
            MTSToast.WarningToastBuilder(requireView())
                .marginBottom(
                    requireContext()
                        .resources
                        .getDimension(R.dimen.pay_sdk_toast_bottom_margin)
                        .toInt()
                )
                .message(it.getErrorMessage())
                .build()
                .show()
        }
    }

    private fun initEditTextAmount() {
        viewModel.preparedAmount.observe { amountView.setAmount(it) }
        // preparedAmount is passed as is, while presettedAmount needs toString before setAmount.
        viewModel.presettedAmount.observe { amountView.setAmount(it.toString()) }

        amountView.onAmountChanged = {
            viewModel.onAmountChanged(it)
        }

        // Focus shows the prepared-amount list; nothing in this class hides it again.
        amountView.editIsFocused = {
            recyclerViewPreparedAmounts.visibility = View.VISIBLE
        }

        // The first callback argument is dropped; only the min and max breach flags reach the view
        // model.
        amountView.onExceededLimit = { _, isExceedMin, isExceedMax ->
            viewModel.onExceededMaxLimit(isExceedMin, isExceedMax)
        }

        // Only losing focus is reported, so the view model can treat it as the end of an edit;
        // gaining focus does nothing.
        amountView.onFocusChange = {
            if (!it) {
                viewModel.onAmountChangedEvent()
            }
        }
    }

    private fun initPayAvailableObserver() {
        viewModel.payAvailable.observe {
            isPayAvailable = it
            updatePayButtonState()
        }
    }

    private fun initButtons() {
        // A single-click listener keeps fast repeated taps from starting more than one pay call.
        buttonPay.setOnSingleClickListener {
            viewModel.buttonPayClicked()
        }

        viewModel.buttonPayText.observe {
            setTextPayButton(it)
        }
    }

    private fun initProgressObserver() {
        // While methods load, the progress bar takes the place of the payment tool view; the
        // amount field stays visible either way.
        viewModel.inProgressMethods.observe { inProgressMethods ->
            progressBar.extPaySdkViewSetVisible(inProgressMethods)
            paymentToolView.extPaySdkViewSetVisible(!inProgressMethods)
            amountView.extPaySdkViewSetVisible(true)
        }

        viewModel.inProgressPay.observe { inProgressPay ->
            inProgress = inProgressPay
            if (inProgress) {
                // The button's own loader shows the pay progress, separate from the methods
                // progress bar.
                buttonPay.enableLoader()
            } else {
                buttonPay.disableLoader()
            }
            blockUI()
        }
    }

    private fun initPaymentMethodsObserver() {
        viewModel.paymentTool.observe { paymentToolSetting ->
            buttonPayContainer.extPaySdkViewSetVisible(true)

            paymentToolView.hideChangeText(paymentToolSetting.isSinglePaymentTool)
            paymentToolView.setCardTitle(getString(R.string.pay_sdk_mts_pay_payment_tool_card_title))
            paymentToolView.setPaymentToolInfo(
                PaySdkUIKitPaymentToolConfig(
                    getString(R.string.pay_sdk_mts_pay_spb_title),
                    getString(R.string.pay_sdk_mts_pay_spb_subtitle),
                    null,
                    R.drawable.pay_sdk_mts_pay_ic_sbp_lewis
                )
            )

        }
    }

    private fun initTitle() {
        titleView.setTitleType(
                PaySdkUiKitTitleText(
                        R.string.pay_sdk_lewis_pay_fragment_title
                )
        )

        // If the view model does not handle back (it returns false), back is treated as close.
        titleView.onBackPressed = {
            if (!viewModel.onBackPressed()) {
                viewModel.onClosePressed()
            }
        }

        titleView.onClosePressed = {
            viewModel.onClosePressed()
        }
    }

    private fun updatePayButtonState() {
        // For example, available=true and inProgress=true disables the button; it is enabled only
        // when available=true and inProgress=false.
        buttonPay.isEnabled = isPayAvailable && !inProgress
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning to the screen calls onStart
        // again.
        viewModel.onStart()
    }

    override fun onBackPressed() {
        // Same rule as the title's back arrow: when the view model does not handle back, the
        // screen closes.
        if (!viewModel.onBackPressed()) {
            viewModel.onClosePressed()
        }
    }

    private fun setTextPayButton(@StringRes stringRes: Int) {
        val buttonText = getString(stringRes)
        buttonPay.text = buttonText
        // The agreement text includes the button label, so a new label rebuilds it and replaces
        // any text updateColorTextLink set before.
        textViewAgreement.text = agreementTextBuilder.getAgreementText(requireContext(), buttonText)
    }

    private fun updateColorTextLink(state: PayTextLinksState) {
        val spanString = agreementTextBuilder.updateLinkColor(
                requireContext(),
                if (state.isAgreementVisited) {
                    R.color.pay_sdk_mts_pay_text_visited_link
                } else {
                    R.color.pay_sdk_mts_pay_text_primary_link
                }
        )
        // A null result from updateLinkColor leaves the current agreement text as it is.
        if (spanString != null) {
            textViewAgreement.text = spanString
        }
    }
}
