/*
 * Edits an auto-payment that runs either on a schedule (date and amount) or on a balance threshold
 * (threshold, top-up amount, monthly limit), with one tab per kind offered. The view model is
 * built in onCreate. onViewCreated binds the views and wires each input's focus, change and help
 * callbacks into view-model calls. Observers carry data back: the list of available params creates
 * the tabs and fills in limits and amounts, the current param picks which input group shows, and
 * the progress, save and result streams drive the save button, the input locks and the activity
 * result. onResume asks the view model to start only while no tab exists.
 */
package ru.telvolin.paysdk.presentation.autopayment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.createAutoPaymentTitleDescription
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentTextType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextDateInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitTabItem
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * The host activity gets results through setResult, and the close button finishes it from here.
 */
internal class AutoPaymentFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_auto_pay) {

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var viewModel: AutoPaymentFragmentViewModel
    private lateinit var tabs: TabLayout
    private lateinit var textViewAutoPayTitle: TextView
    private lateinit var textViewScheduleDescription: TextView
    private lateinit var textViewBalanceDescription: TextView
    private lateinit var editTextScheduleDate: PaySdkUIKitEditTextDateInputView
    private lateinit var editTextScheduleAmount: PaySdkUIKitEditTextAmountInputView
    private lateinit var editTextBalanceThreshold: PaySdkUIKitEditTextAmountInputView
    private lateinit var editTextBalanceAmount: PaySdkUIKitEditTextAmountInputView
    private lateinit var editTextBalanceAmountLimit: PaySdkUIKitEditTextAmountInputView
    private lateinit var buttonAutoPaySave: Button
    private lateinit var groupSchedule: Group
    private lateinit var groupBalance: Group
    /**
     * Holds the last value from getSaveAvailable, so blockUI can restore the save button when
     * progress ends without enabling a save the view model has disallowed.
     */
    private var saveAvailable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The use cases share the repositories held by the MTSPaySdkUI singleton. The provider
        // keys the instance by the implementation class, so a retained view model is reused rather
        // than rebuilt.
        viewModel = ViewModelProvider(this, AutoPaymentViewModelInjection.provideAutoPaymentFragmentViewModelFactory(
            AutoPaymentUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            AutoPaymentRegisterUseCaseImpl(MTSPaySdkUI.instance.coreApiRepository, MTSPaySdkUI.instance.shareDateRepository),
            ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            MTSPaySdkUI.instance.analyticsUseCase,
            MTSPaySdkUI.instance.metricPushUseCase)).get(AutoPaymentFragmentViewModelImpl::class.java)
        // The field is typed as the interface, so it is cast back to the implementation it was
        // created as, which is then registered as an observer of the fragment lifecycle.
        lifecycle.addObserver(viewModel as AutoPaymentFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        textViewAutoPayTitle = view.findViewById(R.id.paySdkMtsPayAutoPayTitle)
        textViewScheduleDescription = view.findViewById(R.id.paySdkMtsPayAutoPayScheduleDescription)
        textViewBalanceDescription = view.findViewById(R.id.paySdkMtsPayAutoPayBalanceDescription)
        editTextScheduleDate = view.findViewById(R.id.paySdkMtsPayAutoScheduleDate)
        editTextScheduleAmount = view.findViewById(R.id.paySdkMtsPayAutoScheduleAmount)
        editTextBalanceThreshold = view.findViewById(R.id.paySdkMtsPayAutoBalanceThreshold)
        editTextBalanceAmount = view.findViewById(R.id.paySdkMtsPayAutoBalanceAmount)
        editTextBalanceAmountLimit = view.findViewById(R.id.paySdkMtsPayAutoAmountLimit)
        buttonAutoPaySave = view.findViewById(R.id.paySdkMtsPayAutoSave)
        groupSchedule = view.findViewById(R.id.paySdkMtsPayAutoScheduleGroup)
        groupBalance = view.findViewById(R.id.paySdkMtsPayAutoBalanceGroup)
        tabs = view.findViewById(R.id.paySdkMtsPayAutoTabs)

        // The date field keeps its right icon shown. A click on it reaches the view model through
        // onCalendarClicked, which is set in initScheduleViews.
        editTextScheduleDate.alwaysShowRightIcon(true)

        // Observers in initObserver push limits, amounts and errors into the inputs, so the
        // inputs' texts and callbacks are set up by the calls above it first.
        initTabs()
        initTitle()
        initScheduleViews()
        initBalanceViews()
        initObserver()
        initButtons()
    }

    private fun initTabs() {
        // The view model owns the selected position. If a position is out of range, getTabAt
        // returns null and selectTab(null) clears the selection. A selection that changes here
        // also fires onTabSelected, which reports the same position back to the view model.
        viewModel.getCurrentTabPosition().observe { position -> tabs.selectTab(tabs.getTabAt(position), true) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a new selection is forwarded. Unselect and reselect events do nothing.
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initButtons() {
        // Each emission sets the button's enabled state and its label together. It also stores the
        // value for blockUI.
        viewModel.getSaveAvailable().observe {
            saveAvailable = it
            buttonAutoPaySave.isEnabled = it
            buttonAutoPaySave.text = getString(
                if (it) R.string.pay_sdk_mts_pay_auto_pay_save_enabled
                else R.string.pay_sdk_mts_pay_auto_pay_save_disabled
            )
        }
        buttonAutoPaySave.setOnSingleClickListener { viewModel.onButtonSaveClicked() }
    }

    private fun initBalanceViews() {
        // Each balance input reports focus taps and amount changes to the view model. The help
        // icon first notifies the view model and then shows an info toast anchored to the
        // fragment's root view.
        editTextBalanceThreshold.editIsFocused = { viewModel.onEditBalanceThresholdTap() }
        editTextBalanceThreshold.setTopText(getString(R.string.pay_sdk_auto_payment_balance_threshold_edit_description))
        editTextBalanceThreshold.setShowHelper(true)
        editTextBalanceThreshold.imageViewClicked = {
            viewModel.onBalanceThresholdHelpClicked()
            MTSToast.InfoToastBuilder(requireView())
                .message(getString(R.string.pay_sdk_mts_pay_auto_pay_balance_threshold_help))
                .build()
                .show()
        }
        editTextBalanceThreshold.onAmountChanged = { viewModel.onBalanceThresholdChanged(it) }

        // This field has no helper icon and no imageViewClicked handler. Its only extra output is
        // the limit error set from isShowLimitError.
        editTextBalanceAmount.editIsFocused = { viewModel.onEditBalanceAmountTap() }
        editTextBalanceAmount.setTopText(getString(R.string.pay_sdk_auto_payment_balance_amount_edit_description))
        editTextBalanceAmount.onAmountChanged = { viewModel.onBalanceAmountChanged(it) }

        // The threshold and monthly-limit inputs both use this same help flow, each with its own
        // help text.
        editTextBalanceAmountLimit.imageViewClicked = {
            viewModel.onBalanceLimitHelpClicked()
            MTSToast.InfoToastBuilder(requireView())
                .message(getString(R.string.pay_sdk_mts_pay_auto_pay_balance_limit_help))
                .build()
                .show()
        }
        editTextBalanceAmountLimit.editIsFocused = { viewModel.onEditBalanceLimitTap() }
        editTextBalanceAmountLimit.setTopText(getString(R.string.pay_sdk_auto_payment_balance_amount_limits_edit_description))
        editTextBalanceAmountLimit.setShowHelper(true)
        editTextBalanceAmountLimit.onAmountChanged = { viewModel.onBalanceAmountLimitChanged(it) }
    }

    private fun initScheduleViews() {
        editTextScheduleDate.setTopText(getString(R.string.pay_sdk_auto_payment_schedule_date_edit_description))
        editTextScheduleDate.editIsFocused = { viewModel.onEditScheduleDateTap() }
        // A picked date reaches the view model as a Calendar.
        editTextScheduleDate.onDateChanged = { calendar -> viewModel.onScheduleDateChanged(calendar) }
        // The icon does not open the picker itself. The view model answers through
        // getInitialCalendar, whose observer below opens the dialog on the calendar it supplies.
        editTextScheduleDate.onCalendarClicked = { viewModel.onCalendarImageClicked() }
        viewModel.getInitialCalendar().observe { calendar -> editTextScheduleDate.showDatePickerDialog(calendar) }

        editTextScheduleAmount.editIsFocused = { viewModel.onEditScheduleAmountTap() }
        editTextScheduleAmount.setTopText(getString(R.string.pay_sdk_auto_payment_schedule_amount_edit_description))
        editTextScheduleAmount.onAmountChanged = { viewModel.onScheduleAmountChanged(it) }
    }

    private fun initObserver() {
        // For the ALL type the title is centred and formatted from service name, pay details and
        // payment tool title. Spaces become non-breaking so that each value stays on one line, and
        // a null tool title becomes an empty string. Every other type is left-aligned text built
        // by createAutoPaymentTitleDescription.
        viewModel.getAutoPaymentFragmentMessage().observe { autoPaymentMessage ->
            when (autoPaymentMessage.autoPaymentTextType) {
                AutoPaymentTextType.ALL -> {
                    textViewAutoPayTitle.gravity = Gravity.CENTER
                    textViewAutoPayTitle.text =
                        getString(R.string.pay_sdk_auto_payment_title_desc, autoPaymentMessage.serviceName.changeSpaceToWhiteNBSP(), autoPaymentMessage.payDetails.changeSpaceToWhiteNBSP(), autoPaymentMessage.paymentTool.paymentToolTitle?.changeSpaceToWhiteNBSP() ?: "")
                }
                else -> {
                    textViewAutoPayTitle.gravity = Gravity.START
                    textViewAutoPayTitle.text =
                        requireContext().createAutoPaymentTitleDescription(autoPaymentMessage)
                }
            }
        }
        // Tabs are built from the full list of params. The current param then decides which input
        // group is visible.
        viewModel.getAvailableAutoPayments().observe { params -> configTabs(params) }
        viewModel.getCurrentAutoPayment().observe { params -> configAutoPayments(params) }
        // The pair is stored under "paySdkResultMessage" with result code 399. The activity is not
        // finished here, so the result is delivered whenever the activity later closes.
        viewModel.getResultPay().observe { pair ->
            val intent = Intent()
            intent.putExtra("paySdkResultMessage", pair)
            requireActivity().setResult(399, intent)
        }
        // A false value shows nothing. Only true triggers the success toast.
        viewModel.getShowSaveToast().observe { show ->
            if (show) {
                MTSToast.SuccessToastBuilder(requireView())
                    .message(getString(R.string.pay_sdk_auto_payment_save))
                    .build()
                    .show()
            }
        }
        // While a request runs, the inputs and tabs are locked and the save button shows its
        // loader. Both are undone when the value turns false.
        viewModel.getInProgress().observe { show ->
            blockUI(show)
            if (show) {
                buttonAutoPaySave.enableLoader()
            } else {
                buttonAutoPaySave.disableLoader()
            }
        }
        viewModel.isShowLimitError().observe { show ->
            editTextBalanceAmount.setLimitError(show)
        }
    }

    /**
     * Disables every touchable view inside the tab bar, not the TabLayout itself. The save button
     * needs both no progress and saveAvailable: with inProgress false and saveAvailable false it
     * stays disabled.
     */
    private fun blockUI(inProgress: Boolean) {
        tabs.touchables.forEach { it.isEnabled = !inProgress }
        editTextScheduleDate.disableInputCardViewInProgress(inProgress)
        editTextScheduleAmount.disableInputCardViewInProgress(inProgress)
        editTextBalanceThreshold.disableInputCardViewInProgress(inProgress)
        editTextBalanceAmount.disableInputCardViewInProgress(inProgress)
        editTextBalanceAmountLimit.disableInputCardViewInProgress(inProgress)
        buttonAutoPaySave.isEnabled = !inProgress && saveAvailable
    }

    /**
     * Exactly one group is visible for a Schedule or a Balance param. The description texts also
     * require tabs.tabCount > 1, so they depend on configTabs having run first. With two tabs and
     * a Schedule param, the schedule group and its description show. With a single tab, neither
     * description shows.
     */
    private fun configAutoPayments(autoPaymentParams: AutoPaymentParams) {
        val isSchedule = autoPaymentParams is AutoPaymentParams.Schedule
        groupSchedule.extPaySdkViewSetVisible(isSchedule)
        val isBalance = autoPaymentParams is AutoPaymentParams.Balance
        groupBalance.extPaySdkViewSetVisible(isBalance)

        val isScheduleDescriptionVisible = isSchedule && tabs.tabCount > 1
        textViewScheduleDescription.extPaySdkViewSetVisible(isScheduleDescriptionVisible)
        val isBalanceDescriptionVisible = isBalance && tabs.tabCount > 1
        textViewBalanceDescription.extPaySdkViewSetVisible(isBalanceDescriptionVisible)
    }

    /**
     * The amount is set before its limits. Without scheduleLimits the lower bound is
     * BigDecimal.ONE and the field's auto-payment error is switched on. The date and its bounds
     * come from nextPaymentDate and autoPaymentDateLimits.
     */
    private fun configScheduleViews(autoPaymentParams: AutoPaymentParams.Schedule) {
        editTextScheduleAmount.setAmount(autoPaymentParams.amount.extPaySdkToAmountText())
        autoPaymentParams.scheduleLimits?.apply {
            editTextScheduleAmount.setAmountLimits(amount.min, amount.max)
        } ?: run {
            editTextScheduleAmount.setAmountLimits(BigDecimal.ONE)
            editTextScheduleAmount.enableAutoPaymentError(true)
        }

        editTextScheduleDate.setDate(autoPaymentParams.nextPaymentDate)
        // Both the earliest and the latest allowed date are applied.
        editTextScheduleDate.setLimits(autoPaymentParams.autoPaymentDateLimits.minDate, autoPaymentParams.autoPaymentDateLimits.maxDate)
    }

    /**
     * Unlike the schedule case, the limits are set before the amounts. Without balanceLimits, the
     * threshold falls back to a lower bound of zero, the amount and the monthly limit to one, and
     * each field gets its auto-payment error.
     */
    private fun configBalanceViews(autoPaymentParams: AutoPaymentParams.Balance) {
        autoPaymentParams.balanceLimits?.apply {
            editTextBalanceThreshold.setAmountLimits(balanceThreshold.min, balanceThreshold.max)
            editTextBalanceAmount.setAmountLimits(amount.min, amount.max)
            editTextBalanceAmountLimit.setAmountLimits(monthlyPaymentsLimit.min, monthlyPaymentsLimit.max)
        } ?: run {
            editTextBalanceThreshold.setAmountLimits(BigDecimal.ZERO)
            editTextBalanceThreshold.enableAutoPaymentError(true)
            editTextBalanceAmount.setAmountLimits(BigDecimal.ONE)
            editTextBalanceAmount.enableAutoPaymentError(true)
            editTextBalanceAmountLimit.setAmountLimits(BigDecimal.ONE)
            editTextBalanceAmountLimit.enableAutoPaymentError(true)
        }

        editTextBalanceThreshold.setAmount(autoPaymentParams.balanceThreshold.extPaySdkToAmountText())
        editTextBalanceAmount.setAmount(autoPaymentParams.amount.extPaySdkToAmountText())
        editTextBalanceAmountLimit.setAmount(autoPaymentParams.amountMaxLimit.extPaySdkToAmountText())
    }

    /**
     * Tabs are appended in list order, and each param fills in its own inputs as its tab is added.
     * For example, [Balance, Schedule] gives tab 0 for balance and tab 1 for schedule with the bar
     * shown. [Schedule] alone gives one tab and a hidden bar.
     */
    private fun configTabs(paramsList: List<AutoPaymentParams>) {
        paramsList.forEach { params ->
            when (params) {
                is AutoPaymentParams.Balance -> {
                    PaySdkUIKitTabItem.addTab(requireContext(), tabs, getString(R.string.pay_sdk_auto_payment_balance_name))
                    configBalanceViews(params)
                }
                is AutoPaymentParams.Schedule -> {
                    PaySdkUIKitTabItem.addTab(requireContext(), tabs, getString(R.string.pay_sdk_auto_payment_schedule_name))
                    configScheduleViews(params)
                }
            }
        }
        tabs.extPaySdkViewSetVisible(paramsList.size > 1)
    }

    /**
     * A tab count of zero means configTabs has not run for this view, for example after the view
     * was recreated. Only then does onStart request the data again, so resuming an already filled
     * screen does not reload it.
     */
    override fun onResume() {
        super.onResume()
        //Проверка на то, что данные на вьюх очистились.
        if (tabs.tabCount == 0) viewModel.onStart()
    }

    /**
     * The back arrow goes only to the view model. Close notifies the view model and then finishes
     * the host activity directly.
     */
    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_refill_auto_payment_title))
        titleView.onBackPressed = { viewModel.onBackClicked() }
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * The system back action is sent to the same view-model handler as the title's back arrow.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    override fun useFullScreenHeight(): Boolean = true

    companion object

}
