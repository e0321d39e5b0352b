/*
 * Shows the outcome of a payment flow on one screen: success, payment error or critical error.
 * Each ResultScreenConfig emitted by the fragment's view model goes through updateView. There it
 * is dispatched by config type and scenario to a config* method that fills the image, title,
 * subtitle and description views, then builds the action buttons. User actions such as closing,
 * banner clicks and action buttons are passed back to the view model. Its events come back through
 * observers that set the activity result, copy error details, show toasts or call the
 * activity-scoped shared view model. Views are bound in onViewCreated before the observers are
 * registered, so every rendering call can rely on the lateinit fields.
 */
package ru.telvolin.paysdk.presentation.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider

import java.math.BigDecimal

import ru.telvolin.design.Button
import ru.telvolin.design.ButtonHeightState
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.SharedViewModel
import ru.telvolin.paysdk.SharedViewModelImpl
import ru.telvolin.paysdk.SharedViewModelInjection
import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.createPromoDescription
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.isNightModeActive
import ru.telvolin.paysdk.ext.openLinkFromUriString
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.adapters.DescriptionItemDecoration
import ru.telvolin.paysdk.presentation.result.adapters.DescriptionParamsAdapter
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultCashbackInfo
import ru.telvolin.paysdk.presentation.result.model.ResultScreenActionType
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.model.SubscriptionInfo
import ru.telvolin.paysdk.presentation.result.usecase.getResultSubscriptionDescription
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.banner.Banner
import ru.telvolin.paysdkcore.domain.model.banner.BannerCustomBg
import ru.telvolin.paysdkcore.domain.model.banner.BannerDarkTheme
import ru.telvolin.paysdkcore.domain.model.banner.BannerGradient
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkuikit.PaySdkUIKitMessageView
import ru.telvolin.paysdkuikit.PaySdkUIKitParamsPayResultView
import ru.telvolin.paysdkuikit.PaySdkUIKitRoundButton
import ru.telvolin.paysdkuikit.PaySdkUiKitBadge
import ru.telvolin.paysdkuikit.banner.PaySdkUiKitBannerAD
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

/**
 * Put in front of the formatted cashback amount in the badge, so a spent amount of 150 is shown as
 * "-" followed by the currency-formatted 150.
 */
private const val BADGE_TEXT_POINT_PREFIX = "-"

/**
 * Фрагмент отображающий результат платежа или критическую ошибку.
 */
internal class ResultPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_result) {

    /**
     * Both view models are assigned in onCreate, before onViewCreated registers observers or click
     * handlers that use them.
     */
    private lateinit var viewModel: ResultPayFragmentViewModel
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * View fields are bound in onViewCreated; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewSubTitle: TextView
    private lateinit var textViewDescription: TextView
    /**
     * Second description line, used for the in-progress note on success and for the error message
     * on PayError.
     */
    private lateinit var textViewDescription2: TextView
    private lateinit var buttonContainer: LinearLayout
    private lateinit var buttonBottom: Button
    private lateinit var titleView: PaySdkUIKitViewTitle
    /**
     * Holds views added at runtime (auto-payment notice, promo, error parameters); updateView
     * empties and hides it before each render so repeated configs do not stack views.
     */
    private lateinit var supportDescriptionContainer: LinearLayout
    private lateinit var bannerAD: PaySdkUiKitBannerAD
    /**
     * Only ever made visible here, by showCashbackBadge when spent cashback is positive.
     */
    private lateinit var badgePremiumCashBack: PaySdkUiKitBadge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so it lives as long as the fragment and not the whole activity.
        viewModel = ResultPayViewModelInjection.provideResultPayViewModelFactory().let { factory ->
            ViewModelProvider(this, factory)[ResultPayFragmentViewModelImpl::class.java]
        }

        // Scoped to the activity, so the same instance is shared with other screens of the
        // activity; new-pay, repeat-pay and refill requests go through it.
        sharedViewModel = requireActivity().let { activity ->
            SharedViewModelInjection.provideSharedViewModelFactory().let { factory ->
                ViewModelProvider(activity, factory)[SharedViewModelImpl::class.java]
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses end up in onBackPressed below, which uses the same close path as the
        // buttons.
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        imageView = view.findViewById(R.id.paySdkRefillImageViewResult)
        textViewTitle = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        textViewSubTitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        textViewDescription = view.findViewById(R.id.paySdkMtsPayTextViewDescription)
        textViewDescription2 = view.findViewById(R.id.paySdkMtsPayTextViewDescription2)
        supportDescriptionContainer = view.findViewById(R.id.paySdkMtsPayResultDescriptionContainer)
        bannerAD = view.findViewById(R.id.paySdkMtsPayResultBannerAd)
        badgePremiumCashBack = view.findViewById(R.id.paySdkMtsPayBadgePremiumCashback)
        buttonContainer = view.findViewById(R.id.paySdkRefillButtonContainer)
        buttonBottom = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        // The bottom button, the title close icon and back press all call onCloseClicked, so
        // closing is decided in one place in the view model.
        buttonBottom.setOnSingleClickListener {
            viewModel.onCloseClicked()
        }
        initTitle()
        // Observers are registered only after every view is bound, because the first emitted
        // config touches all of them.
        initObservers()
    }

    private fun initObservers() {
        viewModel.resultConfig.observe(::updateView)
        // Sets the activity result with code 399 and the message under "paySdkResultMessage"
        // without finishing; close uses the same code and key and also finishes.
        viewModel.resultPay.observe {
            val resultIntent = Intent().apply {
                putExtra("paySdkResultMessage", it)
            }
            requireActivity().setResult(399, resultIntent)
        }
        viewModel.resultButtonAction.observe {
            // Only CLOSE is handled here; other action types are ignored by this observer.
            when (it.resultScreenActionType) {
                ResultScreenActionType.CLOSE -> close(it.resultMessage)
                else -> {}
            }
        }
        viewModel.newPayAction.observe {
            sharedViewModel.onNewPayCall()
        }
        viewModel.repeatPayAction.observe {
            sharedViewModel.onRepeatPayCall()
        }
        viewModel.newRefillAfterTopUpLewis.observe {
            sharedViewModel.openRefillAfterTopUpLewis()
        }
        viewModel.copyError.observe {
            // Builds one line from all error entries, each as its resolved name resource, a space,
            // its description and "; ". An empty list copies an empty string.
            StringBuilder().apply {
                it.forEach {
                    append(getString(it.name))
                    append(" ")
                    append(it.description)
                    append("; ")
                }
            }.let {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("COPY_ERROR", it.toString())
                clipboard.setPrimaryClip(clip)
                // The bottom margin keeps the toast clear of the result screen's bottom controls.
                MTSToast.SuccessToastBuilder(requireView())
                    .marginBottom(requireContext().resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin_result).toInt())
                    .message(getString(R.string.pay_sdk_mts_pay_round_button_copy_error_pressed))
                    .build()
                    .show()
            }
        }
        viewModel.autoPaymentResult.observe {
            // Toasts only for registration success or failure; other statuses show nothing.
            when (it.autoPaymentStatusType) {
                AutoPaymentStatusType.REGISTER_SUCCESS -> {
                    MTSToast.SuccessToastBuilder(requireView())
                        .message(getString(R.string.pay_sdk_auto_payment_save))
                        .build()
                        .show()
                }

                AutoPaymentStatusType.REGISTER_ERROR -> {
                    MTSToast.WarningToastBuilder(requireView())
                        .message(getString(R.string.pay_sdk_mts_pay_result_auto_payment_connect_failed))
                        .build()
                        .show()
                }

                else -> {}
            }
        }
        viewModel.openBannerLink.observe {
            openLinkFromUriString(it)
        }
    }

    /**
     * Sets the same result code and extra key as the resultPay observer, then finishes the
     * activity, which ends the flow.
     */
    private fun close(resultMessage: MTSPayResultMessage?) {
        val resultIntent = Intent().apply {
            putExtra("paySdkResultMessage", resultMessage)
        }
        requireActivity().setResult(399, resultIntent)
        requireActivity().finish()
    }

    /**
     * Resets the shared optional views first, because each config path only turns on what it needs
     * and would otherwise inherit the previous render.
     */
    private fun updateView(config: ResultScreenConfig) {
        supportDescriptionContainer.removeAllViews()
        supportDescriptionContainer.extPaySdkViewSetVisible(false)
        textViewDescription.extPaySdkViewSetVisible(false)
        textViewDescription2.extPaySdkViewSetVisible(false)
        when (config) {
            is PaySuccess -> {
                // Success screens depend on the scenario. Token creation, tool update and
                // REFILL_LEWIS get their own layouts, and every other scenario uses the general
                // payment screen.
                when (config.scenarioType) {
                    PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                        configCreateTokenScreen(config)
                    }

                    PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> {
                        configSuccessToolUpdate(config)
                    }
                    PaymentScenarioType.REFILL_LEWIS -> {
                        configSuccessLewisRefillUpdate(config)
                    }
                    else -> configPaymentScreen(config)
                }
            }

            is PayError -> {
                configErrorPayScreen(config)
            }

            is CriticalError -> {
                configCriticalErrorScreen(config)
            }
        }
        // When buttons is null the container is not touched, so buttons from an earlier render
        // stay; an empty list clears and hides it.
        config.buttons?.let {
            configButtons(it)
        }
    }

    private fun configSuccessLewisRefillUpdate(config: PaySuccess) {
        imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_success_pay)
        textViewTitle.setText(R.string.pay_sdk_lewis_result_title_success)
        // The subtitle is the service name alone, with no payment details appended.
        textViewSubTitle.setText(config.serviceName)
        textViewDescription.text = configDescriptionText(config)
        textViewDescription.extPaySdkViewSetVisible(true)
    }

    private fun configSuccessToolUpdate(config: PaySuccess) {
        imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_success_pay)
        textViewTitle.setText(R.string.pay_sdk_mts_pay_result_create_token_title_save)
        // The scenario type here is not REFILL or REFILL_LEWIS, so configSubtitle returns only the
        // payment details (or empty).
        textViewSubTitle.text = configSubtitle(
            merchantName = config.serviceName,
            details = config.payDetails?.changeSpaceToWhiteNBSP(),
            type = config.scenarioType
        )
        textViewDescription.text = configDescriptionText(config)
        textViewDescription.extPaySdkViewSetVisible(true)
    }

    private fun configCreateTokenScreen(config: PaySuccess) {
        // Other statuses leave image, title and texts untouched for this scenario.
        when (config.paymentStatusType) {
            PaymentConfirmStatusType.EXECUTED,
            PaymentConfirmStatusType.IN_PROGRESS -> {
                imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_success_pay)
                // A verification payment shows a "saved" title and a subtitle built from service
                // and tool names, chosen by whether cashback was used, and no description.
                // Non-verifying or unknown (false or null) shows the normal success title,
                // description and subtitle.
                if (config.isVerifyPayment == true) {
                    textViewTitle.setText(R.string.pay_sdk_mts_pay_result_create_token_title_save)
                    val stringRes = if (config.resultCashbackInfo.withCashBack) {
                        R.string.pay_sdk_mts_pay_result_create_token_details_cashback
                    } else {
                        R.string.pay_sdk_mts_pay_result_create_token_details
                    }
                    textViewSubTitle.text = getString(
                        stringRes,
                        config.serviceName,
                        config.paymentToolsName,
                    )
                } else if (config.isVerifyPayment == false || config.isVerifyPayment == null) {
                    textViewTitle.setText(R.string.pay_sdk_mts_pay_result_title_success)
                    textViewDescription.text = configDescriptionText(config)
                    textViewSubTitle.text = configSubtitle(
                        merchantName = config.serviceName,
                        details = config.payDetails?.changeSpaceToWhiteNBSP(),
                        type = config.scenarioType
                    )
                    textViewDescription.extPaySdkViewSetVisible(true)
                }
            }
            else -> {}
        }
    }

    /**
     * The amount is an integer turned into BigDecimal for currency formatting, with the minus
     * prefix placed before the symbol text.
     */
    private fun showCashbackBadge(cashBackUseAmount: Int) {
        badgePremiumCashBack.also {
            it.enablePremiumBg(true)
            it.text = getString(R.string.pay_sdk_mts_pay_cashback_label,
                BADGE_TEXT_POINT_PREFIX + extPaySdkGetAmountWithCurrencySymbol(BigDecimal(cashBackUseAmount)))
            it.visibility = View.VISIBLE
        }
    }

    private fun configPaymentScreen(config: PaySuccess) {
        // Only EXECUTED and IN_PROGRESS set the success image and title; other statuses keep
        // whatever the image and title already show.
        when (config.paymentStatusType) {
            PaymentConfirmStatusType.EXECUTED,
            PaymentConfirmStatusType.IN_PROGRESS -> {
                imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_success_pay)
                textViewTitle.setText(R.string.pay_sdk_mts_pay_result_title_success)
            }
            else -> {}
        }
        textViewSubTitle.text = configSubtitle(
            merchantName = config.serviceName,
            details = config.payDetails?.changeSpaceToWhiteNBSP(),
            type = config.scenarioType
        )
        var autoPaymentDescription: String? = null
        // When auto-payment registration succeeded, its notice is added and the description
        // switches to an auto-payment wording built from amount and tool name instead of
        // configDescriptionText.
        config.autoPaymentData?.let {
            showAutoPaymentsParams(it)
            if (it.autoPaymentStatusType == AutoPaymentStatusType.REGISTER_SUCCESS) {
                autoPaymentDescription = getString(R.string.pay_sdk_refill_pay_details_with_auto_pay,
                    config.amount?.extPaySdkToAmountText(), config.paymentToolsName)
            }
        }
        // The promo message goes into the same container as the auto-payment notice, after it, so
        // both can appear together.
        config.autoPaymentPromo?.let {
            supportDescriptionContainer.extPaySdkViewSetVisible(true)
            val view = PaySdkUIKitMessageView(requireContext())
            view.setButtonText(createPromoDescription(it))
            view.setDrawableRight(R.drawable.pay_sdk_mts_pay_ic_auto_payments_promo)
            view.showCommissionBanner(true)
            supportDescriptionContainer.addView(view)
        }
        // Within the shown code, the banner is only set up or hidden from this success path.
        setupBanner(config.banner)
        // configDescriptionText is evaluated only when no auto-payment description exists, so its
        // cashback-badge side effect is skipped in that case.
        textViewDescription.text = autoPaymentDescription ?: configDescriptionText(config)
        textViewDescription.extPaySdkViewSetVisible(true)
        // The second line appears only for IN_PROGRESS payments; for any other status it gets null
        // and is hidden.
        val descriptionTwoText = if (config.paymentStatusType == PaymentConfirmStatusType.IN_PROGRESS) {
            getString(R.string.pay_sdk_mts_pay_result_in_progress_description)
        } else {
            null
        }
        textViewDescription2.text = descriptionTwoText
        textViewDescription2.extPaySdkViewSetVisible(!descriptionTwoText.isNullOrEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so onStart in the view model
        // can be called more than once.
        viewModel.onStart()
    }

    private fun showAutoPaymentsParams(result: AutoPaymentResult) {
        // Only a successful registration adds a view; every other status adds nothing.
        when (result.autoPaymentStatusType) {
            AutoPaymentStatusType.REGISTER_SUCCESS -> {
                supportDescriptionContainer.extPaySdkViewSetVisible(true)
                val view = PaySdkUIKitMessageView(requireContext())
                view.setButtonText(getString(R.string.pay_sdk_mts_pay_result_auto_payment_connect))
                view.setDrawableLeft(R.drawable.pay_sdk_mts_pay_ic_toast_info2)
                view.showCommissionBanner(false)
                supportDescriptionContainer.addView(view)
            }
            else -> {}
        }
    }

    private fun configErrorPayScreen(config: PayError) {
        imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_error_pay)
        // REFILL_LEWIS gets its own error title; every other scenario uses the refill error title.
        when (config.scenarioType) {
            PaymentScenarioType.REFILL_LEWIS -> {
                textViewTitle.setText(R.string.pay_sdk_lewis_pay_error)
            }
            else -> {
                textViewTitle.setText(R.string.pay_sdk_refill_pay_error)
            }
        }
        // type is null, so configSubtitle joins merchant name and details as "merchant, details"
        // when both are present.
        textViewSubTitle.text = configSubtitle(
            merchantName = config.serviceName,
            details = config.payDetails?.changeSpaceToWhiteNBSP(),
            type = null
        )
        textViewDescription.text = getString(R.string.pay_sdk_mts_pay_result_details,
            config.amount?.extPaySdkToAmountText(),
            config.paymentToolsName
        )
        textViewDescription.extPaySdkViewSetVisible(true)
        // Shown even when getErrorMessage yields null, leaving the line visible with empty text.
        textViewDescription2.text = config.error?.getErrorMessage()
        textViewDescription2.extPaySdkViewSetVisible(true)
        supportDescriptionContainer.extPaySdkViewSetVisible(config.errorVHData.isNotEmpty())
        // The parameter view is built and added regardless of list size; visibility of the
        // container above depends on the list being non-empty.
        config.errorVHData.let { errorData ->
            val adapter = DescriptionParamsAdapter(errorData)
            val view = PaySdkUIKitParamsPayResultView(requireContext())
            view.setTitle(R.string.pay_sdk_mts_pay_result_description_error_params_title)
            view.setAdapter(adapter, DescriptionItemDecoration())
            view.onButtonClicked = { }
            supportDescriptionContainer.addView(view)
        }
        // The error screen restyles the bottom button as a secondary close button.
        buttonBottom.text = requireContext().getString(R.string.pay_sdk_refill_button_result_screen_close)
        buttonBottom.typeState = ButtonTypeState.SECONDARY
    }

    private fun configCriticalErrorScreen(config: CriticalError) {
        imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_error_pay)
        textViewTitle.setText(R.string.pay_sdk_refill_critical_error_title)
        // Uses the error's own message when there is one, otherwise a generic error description
        // resource.
        val description = config.error?.getErrorMessage()
        if (description != null) {
            textViewSubTitle.text = description
        } else {
            textViewSubTitle.setText(R.string.pay_sdk_refill_pay_error_description)
        }
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleEmpty())
        titleView.onClosePressed = {
            viewModel.onCloseClicked()
        }
    }

    override fun onBackPressed() {
        viewModel.onCloseClicked()
    }

    /**
     * Two or more buttons become round icon buttons with counters enabled only for
     * AUTO_PAY_CONNECT. Exactly one becomes a full-width ghost button. Zero leaves the container
     * empty and hidden.
     */
    private fun configButtons(buttons: List<ButtonType>) {
        buttonContainer.removeAllViews()
        buttonContainer.extPaySdkViewSetVisible(buttons.isNotEmpty())
        if (buttons.size > 1) {
            buttons.forEach { buttonType ->
                val view = PaySdkUIKitRoundButton(requireContext())
                when (buttonType) {
                    ButtonType.AUTO_PAY_CONNECT -> view.enableCounter(true)
                    else -> view.enableCounter(false)
                }
                view.setButtonText(buttonType.stringRes, buttonType.drawableRes)
                view.setButtonColor(R.color.pay_sdk_mts_pay_controls_tertiary_active)
                // The ButtonType is stored in the view tag so the shared click handler can recover
                // which action was pressed.
                view.tag = buttonType
                buttonContainer.addView(view)
                view.onButtonClicked = {
                    if (it.tag is ButtonType) {
                        viewModel.actionButtonClicked(it.tag as ButtonType)
                    }
                }
            }
        }
        if (buttons.size == 1) {
            buttons[0].let { buttonType ->
                val view = Button(requireContext())
                view.typeState = ButtonTypeState.GHOST
                // The resource text may contain line breaks meant for narrow round buttons; a
                // single wide button shows it on one line.
                view.text = getString(buttonType.stringRes).replace("\n", " ")
                view.leftDrawable = AppCompatResources.getDrawable(requireContext(), buttonType.drawableRes)
                view.heightState = ButtonHeightState.MEDIUM
                view.tag = buttonType
                buttonContainer.addView(view)
                view.setOnSingleClickListener {
                    if (it.tag is ButtonType) {
                        viewModel.actionButtonClicked(it.tag as ButtonType)
                    }
                }
            }
        }
    }

    /**
     * Returns the main description text for a success config and, for some scenarios, shows the
     * cashback badge as a side effect.
     */
    private fun configDescriptionText(paySuccess: PaySuccess): String {
        var description = ""
        when (paySuccess.scenarioType) {
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                // The amount line is added only when isVerifyPayment is exactly false; null leaves
                // the base text empty, so with cashback the result is a newline followed by the
                // fixed cashback phrase.
                if (paySuccess.isVerifyPayment == false) {
                    description = getString(
                        R.string.pay_sdk_mts_pay_result_details,
                        paySuccess.amount?.extPaySdkToAmountText(),
                        paySuccess.paymentToolsName
                    )
                }
                if (paySuccess.resultCashbackInfo.withCashBack) {
                    description += "\n" + "со списанием кешбэка"
                }
            }

            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> {
                description = getString(
                    R.string.pay_sdk_mts_pay_result_subscription_details_tool_update,
                    paySuccess.paymentToolsName
                )
                // The tool-update text always names the payment tool and adds the cashback phrase
                // on a new line when cashback was used.
                if (paySuccess.resultCashbackInfo.withCashBack) {
                    description += "\n" + "со списанием кешбэка"
                }
            }

            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.REFILL,
            PaymentScenarioType.REFILL_LEWIS,
            PaymentScenarioType.UNKNOWN -> {
                // For plain payments and refills the cashback is shown as a badge (only when the
                // spent amount is above zero) rather than appended to the text.
                if (paySuccess.resultCashbackInfo.withCashBack) {
                    if (paySuccess.resultCashbackInfo.cashBackUseAmount > 0) {
                        showCashbackBadge(paySuccess.resultCashbackInfo.cashBackUseAmount)
                    }
                }
                description = getString(
                    R.string.pay_sdk_mts_pay_result_details,
                    paySuccess.amount?.extPaySdkToAmountText(),
                    paySuccess.paymentToolsName
                )
            }

            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY -> {
                // Subscription scenarios require subscriptionInfo; the !! throws
                // NullPointerException when it is null. A null amount is passed as zero.
                description = getDescriptionSubscription(
                    paySuccess.amount ?: BigDecimal.ZERO,
                    paySuccess.paymentToolsName ?: description,
                    paySuccess.subscriptionInfo!!,
                    paySuccess.resultCashbackInfo
                )
            }
        }
        return description
    }

    /**
     * Delegates the wording to getResultSubscriptionDescription by subscription type, then adds
     * the cashback badge and phrase.
     */
    private fun getDescriptionSubscription(
        amount: BigDecimal,
        toolsName: String,
        subscriptionInfo: SubscriptionInfo,
        resultCashbackInfo: ResultCashbackInfo
    ): String {
        var description = requireContext().getResultSubscriptionDescription(
            subscriptionInfo.subscriptionType,
            subscriptionInfo.subscription,
            amount,
            toolsName
        )
        // The badge needs both a positive amount and the cashback flag, while the text phrase
        // below needs only the flag, so a zero amount with the flag set gives the phrase but no
        // badge.
        if (resultCashbackInfo.cashBackUseAmount > 0 && resultCashbackInfo.withCashBack) {
            showCashbackBadge(resultCashbackInfo.cashBackUseAmount)
        }
        if (resultCashbackInfo.withCashBack) {
            description += " со списанием кешбэка"
        }
        return description
    }

    /**
     * Examples with merchant "Shop" and details "123": REFILL or null gives "Shop, 123" ("Shop" if
     * details is null); REFILL_LEWIS gives "Shop"; any other type gives "123". An empty or null
     * merchant always gives the details, or empty.
     */
    private fun configSubtitle(merchantName: String?, details: String?, type: PaymentScenarioType?): String {
        return if (merchantName.isNullOrEmpty()) {
            details.orEmpty()
        } else {
            when (type) {
                PaymentScenarioType.REFILL, null -> {
                    merchantName + (if (details == null) "" else ", $details")
                }
                PaymentScenarioType.REFILL_LEWIS -> {
                    merchantName
                }
                else -> {
                    details.orEmpty()
                }
            }
        }
    }

    private fun setupBanner(bannerConfig: Banner?) {
        if (bannerConfig != null) {
            val darkTheme = bannerConfig.darkTheme
            // In night mode each dark-theme value wins when present and falls back to the base
            // banner value when null; in day mode the base value is used directly.
            val fontColor: String = if (isNightModeActive()) {
                darkTheme?.fontColor ?: bannerConfig.fontColor
            } else {
                bannerConfig.fontColor
            }
            val fontColorSubtitle: String? = if (isNightModeActive()) {
                darkTheme?.fontColorSubtitle ?: bannerConfig.fontColorSubtitle
            } else {
                bannerConfig.fontColorSubtitle
            }
            setupBannerBg(bannerConfig, darkTheme)
            // The close button is hidden, although its handler below would still hide the banner
            // if it were shown.
            bannerAD.setButtonCloseVisibility(false)
            bannerAD.setTitle(bannerConfig.title)
            bannerAD.setSubtitle(bannerConfig.subtitle)
            bannerAD.setTitleColor(fontColor)
            fontColorSubtitle?.let {
                bannerAD.setSubtitleColor(it)
            }
            bannerConfig.imageUrl?.let {
                bannerAD.loadRightImage(requireContext().buildImageUrl(it))
            }
            bannerConfig.button?.text?.let {
                bannerAD.setButtonText(it)
            }
            // A tap on the banner body and a tap on its action button both report the same click
            // to the view model.
            bannerAD.setOnClickListener {
                viewModel.onBannerAdClick(bannerConfig)
            }
            bannerAD.onButtonActionClick = {
                viewModel.onBannerAdClick(bannerConfig)
            }
            bannerAD.onButtonCloseClick = {
                bannerAD.extPaySdkViewSetVisible(false)
            }
            bannerAD.extPaySdkViewSetVisible(true)
            // Reported on every render that includes a banner, so repeated configs report the same
            // banner more than once.
            viewModel.onShowBanner(bannerConfig)
        } else {
            bannerAD.extPaySdkViewSetVisible(false)
        }
    }

    /**
     * Applies the banner background in layers: the plain color is always set, then a custom
     * background image if one exists, otherwise a gradient if it has colors.
     */
    private fun setupBannerBg(
        banner: Banner,
        darkTheme: BannerDarkTheme?
    ) {
        val colorBg: String = if (isNightModeActive()) {
            darkTheme?.colorBg ?: banner.colorBg
        } else {
            banner.colorBg
        }
        val customBg: BannerCustomBg? = if (isNightModeActive()) {
            darkTheme?.customBg ?: banner.customBg
        } else {
            banner.customBg
        }
        val imageUrl: String? = customBg?.imageUrl
        val gradient: BannerGradient? = customBg?.gradient
        bannerAD.setBackgroundColor(colorBg)
        // let on a non-null imageUrl returns Unit, so the elvis branch runs only when there is no
        // image URL, which gives the image priority over the gradient.
        imageUrl?.let {
            bannerAD.loadBackgroundImage(requireContext().buildImageUrl(imageUrl))
        } ?: gradient?.colors?.let {
            bannerAD.setBackgroundGradient(it, gradient.positions, gradient.startX, gradient.startY, gradient.endX, gradient.endY)
        }
    }

    companion object
}
