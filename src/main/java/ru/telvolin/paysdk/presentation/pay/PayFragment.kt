/*
 * Drives the payment screen: it binds the layout's views, forwards user input to
 * PayFragmentViewModel and redraws views when the view model's observable values change. onCreate
 * must run first because it creates the view model. onViewCreated then looks up every view before
 * any init function subscribes, since each observer writes to those lateinit views. The fields
 * inProgress and isPayAvailable are shared state: the progress and availability observers set
 * them, and both feed updatePayButtonState, so the pay button is enabled only when payment is
 * allowed and no payment is running. onResume calls the view model's start step each time the
 * screen comes back to the foreground.
 */
package ru.telvolin.paysdk.presentation.pay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import java.math.RoundingMode
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.nfccardreader.NfcCardReader
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.configPaymentToolView
import ru.telvolin.paysdk.ext.createCommissionDescription
import ru.telvolin.paysdk.ext.createPromoDescription
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getFiscalMessage
import ru.telvolin.paysdk.ext.getImageUrlWithResType
import ru.telvolin.paysdk.ext.isScanCardCameraAvailable
import ru.telvolin.paysdk.ext.openLinkFromUriString
import ru.telvolin.paysdk.ext.removeUnderlineFromLink
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.model.TopUpBalanceDescription
import ru.telvolin.paysdk.presentation.pay.usecase.AgreementTextBuilder
import ru.telvolin.paysdk.presentation.pay.usecase.getSpannedAmount
import ru.telvolin.paysdk.presentation.pay.usecase.getStrikethroughAmount
import ru.telvolin.paysdk.presentation.pay.usecase.getSubscriptionText
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoChipsStyle
import ru.telvolin.paysdkuikit.PaySdkUIKitAutoPaymentView
import ru.telvolin.paysdkuikit.PaySdkUIKitCashbackView
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.PaySdkUIKitInputCardView
import ru.telvolin.paysdkuikit.PaySdkUIKitPaymentToolsView
import ru.telvolin.paysdkuikit.PaySdkUiKitDivider
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCellPromo
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkUiKitSetLinkColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.extPdkGetFormattedDate
import ru.telvolin.paysdkuikit.prepared.PaySdkUiKitPreparedAmountRecycler
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleLogo
import ru.telvolin.paysdkuikit.utils.ClickableLinkMovementMethod

/**
 * Holds no payment logic of its own: each click, text change or card input goes to viewModel, and
 * each screen change comes from an observer registered in onViewCreated.
 */
internal class PayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_pay) {

    companion object {

        private const val AGREEMENT_LINK = "http://static.example/soglashenie_easy_pay.pdf"
    }

    /**
     * The lambda reads viewModel only when a link is clicked, so creating this field before
     * onCreate assigns viewModel is allowed.
     */
    private val commissionLinkMovementMethod = ClickableLinkMovementMethod { viewModel.onCommissionLinkClick() }
    /**
     * Keeps the agreement text it last built, so updateColorTextLink can recolor that text later
     * without building it again.
     */
    private val agreementTextBuilder = AgreementTextBuilder()

    /**
     * Created in onViewCreated from the root view, and told the scenario type each time
     * fragmentConfig emits.
     */
    private lateinit var payFragmentState: PayFragmentViewState
    lateinit var viewModel: PayFragmentViewModel

    private lateinit var autoPaymentView: PaySdkUIKitAutoPaymentView
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var textViewTitlePayDesc: TextView
    private lateinit var textViewVerifyPay: TextView
    private lateinit var textViewAmountDescription: TextView
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var progressBar: ProgressBar
    private lateinit var buttonPay: Button
    private lateinit var buttonPayContainer: View
    private lateinit var toolContainer: View
    private lateinit var paymentToolView: PaySdkUIKitPaymentToolsView
    private lateinit var recyclerViewPreparedAmounts: PaySdkUiKitPreparedAmountRecycler
    private lateinit var inputCardView: PaySdkUIKitInputCardView
    private lateinit var textViewFiscalInfo: TextView
    private lateinit var textViewCommissionInfo: TextView // onCommissionLinkClick
    private lateinit var textViewAmount: TextView
    private lateinit var textViewTopUpBalanceDesc: TextView
    private lateinit var serviceInfoView: PaySdkUiKitCell
    private lateinit var cellPromo: PaySdkUiKitCellPromo
    private lateinit var amountView: PaySdkUIKitEditTextAmountInputView
    private lateinit var textViewAmountHint: TextView
    private lateinit var textViewAgreement: TextView
    private lateinit var cashBackView: PaySdkUIKitCashbackView
    private lateinit var dividerAutoPayment: PaySdkUiKitDivider
    private lateinit var dividerCashback: PaySdkUiKitDivider
    /**
     * Set only by the payAvailable observer and read by updatePayButtonState together with
     * inProgress.
     */
    private var isPayAvailable: Boolean = false
    /**
     * Set by the inProgressPay observer; while true, blockUI disables the inputs and
     * updatePayButtonState keeps the pay button disabled.
     */
    private var inProgress = false

    /**
     * Applies the current inProgress value to every input, so the same call both locks the screen
     * and unlocks it again.
     */
    private fun blockUI() {
        inputCardView.disableInputCardViewInProgress(inProgress)
        amountView.disableInputCardViewInProgress(inProgress)
        paymentToolView.setEnabled(!inProgress)
        recyclerViewPreparedAmounts.setEnabled(!inProgress)
        textViewFiscalInfo.setEnabled(!inProgress)
        // Disabling the recycler does not change its children, so each item is disabled as well;
        // otherwise a prepared amount could still be tapped while a payment runs.
        for (i in 0 until recyclerViewPreparedAmounts.childCount) {
            recyclerViewPreparedAmounts.getChildAt(i).isEnabled = !inProgress
        }
        // Uses the inProgress flag set just before this call, together with isPayAvailable.
        updatePayButtonState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = PayViewModelInjection.providePayViewModelFactory()
        // The factory from PayViewModelInjection builds the implementation class, and this
        // property exposes it through its interface type.
        viewModel = ViewModelProvider(this, vm).get(PayFragmentViewModelImpl::class.java)
        // The cast requires the factory to return PayFragmentViewModelImpl, which lets that class
        // receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel as PayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the back-press callback, which ends up in this class's onBackPressed override.
        registryOnBackPressedCallback()
        payFragmentState = PayFragmentViewState(view)
        autoPaymentView = view.findViewById(R.id.paySdkAutoPaymentView)
        textViewTitlePayDesc = view.findViewById(R.id.paySdkMtsPayUiTitlePayDescription)
        textViewVerifyPay = view.findViewById(R.id.paySdkMtsPayVerifyPayInfo)
        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)
        buttonPay = view.findViewById(R.id.paySdkRefillUiButtonPay)
        buttonPayContainer = view.findViewById(R.id.paySdkRefillUiBottomButtonPayContainer)
        toolContainer = view.findViewById(R.id.paySdkToolContainer)
        paymentToolView = view.findViewById(R.id.paySdkMtsPayPaymentTool)
        inputCardView = view.findViewById(R.id.paySdkRefillInputCardView)
        textViewCommissionInfo = view.findViewById(R.id.paySdkToolTextViewCommissionInfo)
        cellPromo = view.findViewById(R.id.paySdkToolCellPromo)
        amountView = view.findViewById(R.id.paySdkRefillUiAmountView)
        textViewAmount = view.findViewById(R.id.paySdkAmountTextView)
        textViewAmountDescription = view.findViewById(R.id.paySdkAmountTextViewDescription)
        textViewTopUpBalanceDesc = view.findViewById(R.id.paySdkMtsPayTopUpLewis)
        serviceInfoView = view.findViewById(R.id.paySdkMtsPayRefillServiceInfo)
        textViewFiscalInfo = view.findViewById(R.id.paySdkMtsPayFiscalInfo)
        textViewAmountHint = view.findViewById(R.id.paySdkAmountHint)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        cashBackView = view.findViewById(R.id.paySdkCashBackView)
        textViewAgreement = view.findViewById(R.id.paySdkRefillUiTextViewAgreement)
        dividerAutoPayment = view.findViewById(R.id.paySdkDividerAutoPayment)
        dividerCashback = view.findViewById(R.id.paySdkDividerCashback)
        // A tap on a prepared amount goes to the view model along with its position; the resulting
        // amount comes back through preparedAmount, which sets the text in amountView.
        recyclerViewPreparedAmounts = view.findViewById<PaySdkUiKitPreparedAmountRecycler>(R.id.paySdkRefillUiPreparedAmountRecyclerView).apply {
            onItemClick = { amount: String, position: Int ->
                viewModel.onPreparedAmountClicked(amount, position)
            }
        }

        // Every view must be bound before these calls, because each init function sets listeners
        // on views or subscribes observers that write to them.
        initTitle()
        initTitleDescriptionObserver()
        initButtons()
        initPayAvailableObserver()
        initCheckObserver()
        initProgressObserver()
        initErrorsObserver()
        initPaymentMethodsObserver()
        initInputCardListeners()
        initEditTextAmount()
        initShareDateObserver()
        initAutoPaymentView()
        initCashBackView()
        initCloseObserver()
        initCardPromoObserver()
        initCommissionInfo()

        // Reports the click to the view model before it opens the agreement document with
        // ACTION_VIEW.
        textViewAgreement.setOnClickListener {
            viewModel.onAgreementLinkClick()
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(AGREEMENT_LINK) })
        }

        serviceInfoView.setOnRightIconClickListener {
            viewModel.onChangeServiceClicked()
        }
    }

    /**
     * When the view model asks to close the screen, the host activity gets a fixed result code
     * plus the message under the "paySdkResultMessage" extra, and then finishes.
     */
    private fun initCloseObserver() {
        viewModel.onClosePressed.observe { message ->
            requireActivity().run {
                setResult(399,
                    Intent().apply {
                        putExtra("paySdkResultMessage", message)
                    })
                finish()
            }
        }
    }

    /**
     * Fills the promo cell each time a card promo arrives. Only PLAIN and PREMIUM chips show a
     * badge, and a badge that was shown before is not hidden here.
     */
    private fun initCardPromoObserver() {
        viewModel.cardPromo.observe { cardPromo ->
            cellPromo.apply {
                setTitle(cardPromo.title)
                setDescription(cardPromo.description)
                loadLeftIcon(requireContext().getImageUrlWithResType(cardPromo.imageUrl))
                cardPromo.chips.forEach {
                    when (it.style) {
                        CardPromoChipsStyle.PLAIN -> {
                            setDefaultBadgeText(it.text)
                            setDefaultBadgeVisibility(true)
                        }
                        CardPromoChipsStyle.PREMIUM -> {
                            setPremiumBadgeText(it.text)
                            setPremiumBadgeVisibility(true)
                        }
                        else -> Unit
                    }
                }
                setOnClickListener { viewModel.onCardPromoClick(cardPromo) }
            }
            // The cell becomes visible only once a promo has arrived, and then the view model is
            // told it was shown.
            cellPromo.extPaySdkViewSetVisible(true)
            viewModel.onShowCardPromo(cardPromo)
        }
        // Opens whatever link string the view model sends, for example after a promo click.
        viewModel.openLink.observe {
            openLinkFromUriString(it)
        }
    }

    /**
     * The toggle sends the checked state up to the view model. The view model's isCashbackOn then
     * drives the toggle's visual state, so the shown state always follows the view model.
     */
    private fun initCashBackView() {
        cashBackView.onCashbackClick = { isChecked: Boolean ->
            viewModel.onCashBackClicked(isChecked)
        }
        viewModel.cashBackInfo.observe {
            // Available shows the cashback block and its divider with the balance and the amount
            // to use, and Unavailable hides both. Any other value leaves the block as it was.
            if (it is CashBackInfo.Available) {
                cashBackView.visibility = VISIBLE
                dividerCashback.visibility = VISIBLE
                cashBackView.setCashbackAllow(it.isPremiumActive)
                cashBackView.setCashbackBalance(extPaySdkGetAmountWithCurrencySymbol(BigDecimal(it.availableCashback)))
                cashBackView.setUseCashback(extPaySdkGetAmountWithCurrencySymbol(BigDecimal(it.useCashBack)))
            } else if (it == CashBackInfo.Unavailable) {
                cashBackView.visibility = GONE
                dividerCashback.visibility = GONE
            }
        }

        viewModel.isCashbackOn.observe {
            cashBackView.setCashbackIsActive(it)
        }
    }

    /**
     * The switch, the settings button and the link only report to the view model; the switch's
     * position comes back through isAutoPaymentOn.
     */
    private fun initAutoPaymentView() {
        autoPaymentView.apply {
            onButtonSettingsClicked = {
                viewModel.buttonAutoPaymentSettingsClicked()
            }
            onAutoPaymentSwitched = {
                viewModel.buttonAutoPaymentSwitched(it)
            }
            onAutoPaymentLinkClick = {
                viewModel.onAutoPaymentLinkClick()
            }
        }

        viewModel.currentAutoPayment.observe {
            // A null commission flag counts as false here: null gives false, true gives false, and
            // only false gives true.
            autoPaymentView.setCommission(it.isEnableCommission?.not() ?: false)
            setAutoPaymentText(it)
        }

        // The auto-payment block and its divider are shown or hidden together.
        viewModel.isNeedShowAutoPayment.observe {
            autoPaymentView.extPaySdkViewSetVisible(it)
            dividerAutoPayment.visibility = if (it) VISIBLE else GONE
        }

        viewModel.isAutoPaymentOn.observe {
            autoPaymentView.setSwitch(it)
        }
    }

    /**
     * Sets the screen up for the active scenario. Refill sets the amount limits, while Session,
     * CreateToken and the subscription scenarios show a fixed amount. CreateToken leaves that
     * amount out when the payment only verifies the card.
     */
    private fun initShareDateObserver() {
        viewModel.fragmentConfig.observe {
            when (it) {
                is PayFragmentConfig.Refill -> {
                    amountView.setAmountLimits(it.minLimits, it.maxLimits)
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                }
                is PayFragmentConfig.Session -> {
                    textViewAmount.text = getStrikethroughAmount(it.amountConfig)
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                }
                is PayFragmentConfig.CreateToken -> {
                    if (!it.isVerifyPayment) {
                        textViewAmount.text = getStrikethroughAmount(it.amountConfig)
                    }
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                    cashBackView.setEmptyCashback()
                }
                is PayFragmentConfig.SubscriptionCreate -> configSubscription(it)
                is PayFragmentConfig.SubscriptionRecovery -> configRecoverySubscription(it)
                is PayFragmentConfig.SubscriptionToolUpdate -> configToolUpdateSubscription()
                else -> Unit
            }
            // Runs for every config, including those that match the else branch, so the view state
            // always knows the scenario.
            payFragmentState.setScenarioStateType(it)
        }

        viewModel.textLinkState.observe {
            updateColorTextLink(it)
        }
    }

    /**
     * The promo text is set only when a promo exists, so text from an earlier promo stays if the
     * new params have none. Both branches also set the settings button label.
     */
    private fun setAutoPaymentText(autoPaymentParams: AutoPaymentParams) {
        autoPaymentParams.currentPromo?.let {
            autoPaymentView.setPromoText(createPromoDescription(it))
        }
        // Only isEnableCommission == false selects the commission wording. A null flag uses the
        // plain wording, the same as true.
        val description = when (autoPaymentParams) {
            is AutoPaymentParams.Balance -> {
                val textButton = getString(R.string.pay_sdk_auto_payment_button_settings_text_balance)
                autoPaymentView.setSettingsButtonText(textButton)
                requireContext().getString(
                    if (autoPaymentParams.isEnableCommission == false)
                        R.string.pay_sdk_auto_payment_balance_description_2_commission
                    else
                        R.string.pay_sdk_auto_payment_balance_description_2,
                    autoPaymentParams.balanceThreshold.extPaySdkToAmountText(),
                    autoPaymentParams.amount.extPaySdkToAmountText(),
                    autoPaymentParams.amountMaxLimit.extPaySdkToAmountText(),
                )
            }
            is AutoPaymentParams.Schedule -> {
                val textButton = getString(R.string.pay_sdk_auto_payment_button_settings_text_schedule)
                autoPaymentView.setSettingsButtonText(textButton)
                requireContext().getString(
                    if (autoPaymentParams.isEnableCommission == false)
                        R.string.pay_sdk_auto_payment_schedule_description_2_commission
                    else
                        R.string.pay_sdk_auto_payment_schedule_description_2,
                    autoPaymentParams.nextPaymentDate.extPdkGetFormattedDate(),
                    autoPaymentParams.amount.extPaySdkToAmountText()
                )
            }
        }
        autoPaymentView.setDescription(description)
    }

    /**
     * The fiscal line is shown only when it is available and has a fiscal type, but its text is
     * set in either case.
     */
    private fun initCheckObserver() {
        viewModel.fiscalDeliveryMessage.observe {
            textViewFiscalInfo.visibility = if (it.isAvailable && it.fiscalType != null) VISIBLE else GONE
            textViewFiscalInfo.text = it.getFiscalMessage(requireContext())
        }
    }

    /**
     * Each description that arrives makes its view visible. Neither view is hidden again here.
     */
    private fun initTitleDescriptionObserver() {
        viewModel.titleDescription.observe {
            textViewTitlePayDesc.text = it
            textViewTitlePayDesc.visibility = VISIBLE
        }
        viewModel.refillServiceDescriptionInfo.observe {
            serviceInfoView.visibility = VISIBLE
            serviceInfoView.title = it.title
            serviceInfoView.subtitle = it.subTitle
            serviceInfoView.loadImage(it.imageUrl, it.imageUrlResId)
            serviceInfoView.setRightResourceImage(R.drawable.pay_sdk_mts_pay_ic_edit)

            // For a balance the view adds a debt-repayment prepared amount and colors the balance.
            // A balance of exactly 10 is already shown as negative, and 10.01 is shown as
            // secondary.
            it.balance?.let { balance ->
                addPreparedAmountByBalance(balance)
                serviceInfoView.balance = balance.extPaySdkToAmountText()
                serviceInfoView.setBalanceColorResource(
                    if (balance <= BigDecimal.TEN) {
                        R.color.pay_sdk_mts_pay_text_negative
                    } else {
                        R.color.pay_sdk_mts_pay_text_secondary
                    }
                )
            }
        }
    }

    /**
     * Runs only for a negative balance. For example, a balance of -250.50 becomes 250.50, plus
     * 2.505, which is 253.005, rounded up to 254. That 254 is placed first among the prepared
     * amounts.
     */
    private fun addPreparedAmountByBalance(balance: BigDecimal) {
        if (balance < BigDecimal.ZERO) {
            // Debt plus 1 percent, rounded up to whole units
            val debtAmount = balance.negate().run {
                // Dividing by 100 always has a finite decimal result, so this BigDecimal division
                // never throws for lack of a rounding mode.
                val percent = multiply(BigDecimal.ONE).divide(BigDecimal(100))
                add(percent)
            }.setScale(0, RoundingMode.CEILING)

            recyclerViewPreparedAmounts.addFirstPrepAmount(debtAmount.toInt())
            // Called only after the debt amount has been added.
            viewModel.setOutOfDebs()
        }
    }

    private fun initErrorsObserver() {
        // Failing to load the payment methods shows emptyView, and its retry button runs the same
        // start step as onResume.
        viewModel.isNeedShowErrorViewMethods.observe {
            emptyView.extPaySdkViewSetVisible(it)
        }
        viewModel.errorMethods.observe {
            val message = it.getErrorMessage()
            emptyView.setText(message)
            val buttonText = getString(R.string.pay_sdk_refill_error_button_retry)
            emptyView.setButtonText(buttonText)
            emptyView.onButtonEmptyViewClicked = {
                viewModel.onStart()
            }
        }

        // A failed payment appears as a warning toast, while the form stays on screen.
        viewModel.errorPay.observe {
            MTSToast
                .WarningToastBuilder(requireView())
                .marginBottom(resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin).toInt())
                .message(it.getErrorMessage())
                .build()
                .show()
        }
    }

    /**
     * Amounts go both ways. Prepared and preset amounts fill the input field, and each edit goes
     * back through onAmountChanged.
     */
    private fun initEditTextAmount() {

        viewModel.preparedAmount.observe {
            amountView.setAmount(it)
        }

        viewModel.presettedAmount.observe {
            amountView.setAmount(it.toString())
        }

        amountView.onAmountChanged = {
            viewModel.onAmountChanged(it)
        }

        // Focusing the field always brings back the prepared amounts in place of the hint.
        amountView.editIsFocused = {
            recyclerViewPreparedAmounts.visibility = VISIBLE
            textViewAmountHint.visibility = View.GONE
        }

        amountView.onFocusChange = {
            viewModel.amountInputFocusChange(it)
        }

        viewModel.serviceRecommendation.observe {
            textViewAmountHint.text = it.hintAmount
        }

        // The hint takes the place of the prepared amounts only when the flag is true and
        // serviceRecommendation has already set non-empty hint text. In every other case the
        // prepared amounts are shown.
        viewModel.showAmountHint.observe {
            val isTextNullOrEmpty = textViewAmountHint.text.isNullOrEmpty()
            recyclerViewPreparedAmounts.visibility = if (it && !isTextNullOrEmpty) View.GONE else View.VISIBLE
            textViewAmountHint.visibility = if (it && !isTextNullOrEmpty) VISIBLE else View.GONE
        }
    }

    /**
     * Stores the flag before updating the button, because updatePayButtonState reads the field and
     * not this value.
     */
    private fun initPayAvailableObserver() {
        viewModel.payAvailable.observe {
            isPayAvailable = it
            updatePayButtonState()
        }
    }

    private fun initButtons() {
        textViewFiscalInfo.setOnClickListener {
            viewModel.onCheckClicked()
        }
        buttonPay.setOnSingleClickListener {
            viewModel.buttonPayClicked()
        }
        // The pay button's text resource also sets the agreement text; see setTextPayButton.
        viewModel.buttonPayText.observe {
            setTextPayButton(it)
        }
    }

    /**
     * Card entry talks to the view model through these callbacks. A completed form sends its data,
     * invalid input clears the stored card data, and a typed number asks for card info, which
     * comes back as an image through cardInfo.
     */
    private fun initInputCardListeners() {
        inputCardView.onCardDataInputCompleted = { displayName, cardNumber, cardDateMonth, cardDateYear, cardCvc ->
            viewModel.setNewCardData(displayName, cardNumber, cardDateMonth, cardDateYear, cardCvc)
        }

        inputCardView.onCardNumberInput = { number ->
            viewModel.getCardInfo(number)
        }

        inputCardView.onCardDataInputIncorrect = {
            viewModel.clearNewCardData()
        }

        inputCardView.onInputFormChanged = {
            viewModel.onInputCardFormChanged(it)
        }

        inputCardView.onInputChanged = { type, isCorrect ->
            viewModel.onInputCardChanged(type, isCorrect)
        }

        inputCardView.onViewClicked = {
            viewModel.changePaymentToolsClicked()
        }

        inputCardView.onCVCInfoClicked = {
            MTSToast.InfoToastBuilder(requireView())
                .marginBottom(resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin).toInt())
                .message(getString(R.string.pay_sdk_mts_pay_fragment_pay_cvc_info))
                .build()
                .show()
        }

        inputCardView.onScanClicked = {
            viewModel.onScanCardClicked()
        }

        // Scanning is offered if the device has NFC or can use the camera to scan a card.
        inputCardView.setIsScanAvailable(NfcCardReader.isNfcAvailable(requireContext()) || requireContext().isScanCardCameraAvailable())

        viewModel.cardInfo.observe {
            inputCardView.setCardInfo(requireContext().getImageUrlWithResType(it.imageUrl))
        }

        // Scanned card data fills the input form with the number and expiry date.
        viewModel.scanCardData.observe {
            inputCardView.setScanCardData(it.cardNumber, it.cardExpireDate)
        }
    }

    private fun initProgressObserver() {

        // While the payment methods load, the spinner takes the place of the payment tool area.
        viewModel.inProgressMethods.observe {
            progressBar.extPaySdkViewSetVisible(it)
            toolContainer.extPaySdkViewSetVisible(!it)
        }

        // Switches the button's loader on or off, then updates every input and the button's
        // enabled state for the new value.
        viewModel.inProgressPay.observe {
            inProgress = it
            if (inProgress) {
                buttonPay.enableLoader()
            } else {
                buttonPay.disableLoader()
            }
            blockUI()
        }

        // Only a true value shows the long-payment notice.
        viewModel.longTimeProgress.observe {
            if (it) {
                MTSToast
                    .Builder(requireView())
                    .marginBottom(resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin).toInt())
                    .message(getString(R.string.pay_sdk_mts_pay_long_payment_process_description))
                    .build()
                    .show()
            }
        }
    }

    /**
     * A null info leaves the commission line as it is. When info is present, the line is visible
     * only if the text built from it is not empty.
     */
    private fun setCommissionInfo(paymentMandatoryInfo: PaymentMandatoryInfo?) {
        if (paymentMandatoryInfo != null) {
            textViewCommissionInfo.apply {
                text = createCommissionDescription(paymentMandatoryInfo)
                this.removeUnderlineFromLink()
                movementMethod = commissionLinkMovementMethod
                extPaySdkViewSetVisible(this.text?.isNotEmpty() ?: false)
            }
        }
    }

    private fun initCommissionInfo() {
        textViewCommissionInfo.apply {
            movementMethod = ClickableLinkMovementMethod { viewModel.onCommissionLinkClick() }
        }
    }

    private fun initPaymentMethodsObserver() {
        viewModel.paymentMandatoryInfo.observe {
            setCommissionInfo(it.paymentMandatoryInfo)
        }
        viewModel.topUpBalanceDescription.observe {
            val isEmpty = it == TopUpBalanceDescription.EmptyBalance
            if (isEmpty) {
                textViewTopUpBalanceDesc.visibility = GONE
            } else if (it is TopUpBalanceDescription.NotEnoughBalance) {
                textViewTopUpBalanceDesc.visibility = VISIBLE
                textViewTopUpBalanceDesc.text = getString(
                    R.string.pay_sdk_lewis_topup_balance,
                    it.titleCard.changeSpaceToWhiteNBSP(),
                    it.topUpAmount.extPaySdkToAmountText()
                )
            }
        }

        // Each new payment tool shows the pay button. A NEW_CARD tool shows the card input form in
        // place of the saved tool view, and the "change" text is hidden when there is only one
        // tool.
        viewModel.paymentTool.observe { payFragmentPaymentToolConfig ->
            buttonPayContainer.extPaySdkViewSetVisible(true)
            val isNewCard = payFragmentPaymentToolConfig.paymentMethodTool.cardType == PaymentMethodType.NEW_CARD
            paymentToolView.extPaySdkViewSetVisible(!isNewCard)
            paymentToolView.hideChangeText(payFragmentPaymentToolConfig.isSinglePaymentTool)
            inputCardView.extPaySdkViewSetVisible(isNewCard)
            inputCardView.hideChangeText(payFragmentPaymentToolConfig.isSinglePaymentTool)

            if (!isNewCard) {
                paymentToolView.setPaymentToolInfo(requireContext().configPaymentToolView(payFragmentPaymentToolConfig.paymentMethodTool))

                val textToolTip = payFragmentPaymentToolConfig.paymentMethodTool.toolTipText
                // The tooltip appears only if its text is not empty and it has not been shown yet.
                // The view model is then told it was shown, so it will not appear again.
                if (!textToolTip.isNullOrEmpty() && !payFragmentPaymentToolConfig.paymentMethodTool.isToolTipShowed) {
                    paymentToolView.showToolTip(textToolTip)
                    viewModel.paymentToolTipShowed()
                }
            }
        }

        // Clears the card form and moves focus back to it so the user can type again.
        viewModel.cleanInputCardFields.observe {
            inputCardView.cleanInputFields()
            inputCardView.requestEditTextFocus()
        }

        paymentToolView.onViewClicked = {
            viewModel.changePaymentToolsClicked()
        }

        viewModel.isVerifyPayment.observe {
            textViewVerifyPay.visibility = if (it) VISIBLE else GONE
        }
    }

    private fun initTitle() {
        titleView.apply {
            onBackPressed = {
                this@PayFragment.onBackPressed()
            }
            onClosePressed = {
                viewModel.onClosePressed()
            }
        }
    }

    /**
     * Both conditions must hold: the view model allows payment and no payment is running.
     */
    private fun updatePayButtonState() {
        buttonPay.isEnabled = isPayAvailable && !inProgress
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time.
        viewModel.onStart()
    }

    override fun onPause() {
        // Clears the CVC before the fragment pauses, so it is not kept while the screen is in the
        // background.
        inputCardView.cleanInputCVC()
        super.onPause()
    }

    override fun onBackPressed() {
        // The view model handles back itself when it returns true; if it returns false, back
        // closes the screen the same way the close button does.
        if (!viewModel.onBackPressed()) {
            viewModel.onClosePressed()
        }
    }

    private fun configToolUpdateSubscription() {
        titleView.setTitleType(PaySdkUiKitTitleLogo())
        cashBackView.setEmptyCashback()
    }

    private fun configRecoverySubscription(config: PayFragmentConfig.SubscriptionRecovery) {
        titleView.setTitleType(PaySdkUiKitTitleLogo())
        // Without a subscription the amount, its description and the view model's amount are all
        // left unchanged.
        config.subscription?.let {
            textViewAmount.text = getStrikethroughAmount(config.amountConfig)
            viewModel.setAmount(config.amountConfig.currentAmount)
            textViewAmountDescription.text = requireContext().getSubscriptionText(SubscriptionType.PLAIN, it)
        }
    }

    /**
     * The amount is always shown and passed to the view model, while the description needs a
     * subscription. A TRIAL subscription clears the cashback block.
     */
    private fun configSubscription(config: PayFragmentConfig.SubscriptionCreate) {
        titleView.setTitleType(PaySdkUiKitTitleLogo())
        textViewAmount.text = getStrikethroughAmount(config.amountConfig)
        config.subscription?.let {
            textViewAmountDescription.text = requireContext().getSubscriptionText(config.subscriptionType, it)
        }
        if (config.subscriptionType == SubscriptionType.TRIAL) {
            cashBackView.setEmptyCashback()
        }
        viewModel.setAmount(config.amountConfig.currentAmount)
    }

    /**
     * The cashback form wins when it is enabled and has an amount. For example, with
     * amountWithCashBack 90, initialAmount null and currentAmount 100, the call receives 90 and
     * 100. Otherwise an initial amount gives the current and initial pair, and with neither only
     * the current amount is shown.
     */
    private fun getStrikethroughAmount(config: PayAmountConfig): Spanned = when {
        config.isShowAmountWithCashBack && config.amountWithCashBack != null -> requireContext().getStrikethroughAmount(
            config.amountWithCashBack,
            config.initialAmount ?: config.currentAmount
        )
        config.initialAmount != null -> requireContext().getStrikethroughAmount(config.currentAmount, config.initialAmount)
        else -> requireContext().getSpannedAmount(config.currentAmount)
    }

    private fun setTextPayButton(@StringRes resId: Int) {
        val text = getString(resId)
        buttonPay.text = text
        // The agreement text is built from the same button text, so the two always match.
        textViewAgreement.text = agreementTextBuilder.getAgreementText(requireContext(), text)
    }

    /**
     * Each link is drawn in the visited color once the view model reports that it was opened, and
     * in the primary link color otherwise.
     */
    private fun updateColorTextLink(viewState: PayTextLinksState) {
        autoPaymentView.updateAutoPaymentPromoColorLink(if (viewState.isAutoPaymentVisited) {
            R.color.pay_sdk_mts_pay_text_visited_link
        } else {
            R.color.pay_sdk_mts_pay_text_primary_link
        })

        textViewCommissionInfo.extPaySdkUiKitSetLinkColor(if (viewState.isCommissionVisited) {
            R.color.pay_sdk_mts_pay_text_visited_link
        } else {
            R.color.pay_sdk_mts_pay_text_primary_link
        })

        val clickedSpannable = agreementTextBuilder.updateLinkColor(
            requireContext(),
            if (viewState.isAgreementVisited) {
                R.color.pay_sdk_mts_pay_text_visited_link
            } else {
                R.color.pay_sdk_mts_pay_text_primary_link
            }
        )
        // The agreement text is replaced only when the builder returns new text.
        clickedSpannable?.let {
            textViewAgreement.text = it
        }
    }
}
