/*
 * Runs the screen where the user chooses how to receive a fiscal check: by email, by phone or not
 * at all. onStart loads the stored fiscal data, lets any phone or email already held by this view
 * model override it, and publishes the chosen type. Text edits and radio clicks update the local
 * fields and then call updateState, which validates the input for the current type and publishes
 * validity and save availability. Save stores the value and the type, while cancel only logs; both
 * clear local state and return to the pay screen. Analytics and metric pushes fire on taps and on
 * input progress, gated by flags.
 */
package ru.telvolin.paysdk.presentation.check

import android.util.Patterns
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver

internal class CheckFragmentViewModelImpl(
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(),
    CheckFragmentViewModel {

    private val fragmentState = SingleLiveEvent<FiscalType>()
    private val isSaveAvailable = SingleLiveEvent<Boolean>()
    private val cleanFields = SingleLiveEvent<Boolean>()
    private val fiscalData = SingleLiveEvent<FiscalData>()

    private val isCorrectPhone = SingleLiveEvent<Boolean>()
    private val isCorrectEmail = SingleLiveEvent<Boolean>()

    private var phone: String? = null
    private var email: String? = null

    /**
     * When false, validity is not published to isCorrectPhone or isCorrectEmail, so errors stay
     * hidden while typing. onStart and a type switch set it true, and each edit sets it false.
     */
    private var isUpdateCorrectState = false
    /**
     * False means a phone-input metric is still owed once the phone becomes valid.
     */
    private var isSentMetricPhoneInput = true
    private var isSentMetricEmailInput = true
    /**
     * Armed while input is shorter than 3 chars; reaching length 3 disarms it, so later edits stop
     * marking the input metrics as pending.
     */
    private var isChangeMetricsFlag = true

    override fun onStart() {
        isUpdateCorrectState = true

        // Local values win over stored ones; when there is no local value, the local field is
        // seeded from the stored data, with the phone prefix cleaned off.
        var fiscalData = fiscalDeliveryUseCase.getFiscalData()
        email?.let {
            fiscalData = fiscalData.copy(email = it)
        } ?: run {
            email = fiscalData.email
        }
        phone?.let {
            fiscalData = fiscalData.copy(phone = it)
        } ?: run {
            phone =
                fiscalData.phone?.let { cleanPhonePrefix(it) }
        }
        getFiscalData().value = fiscalData

        // On the first start the type comes from the stored data; later starts re-notify observers
        // so the view redraws with the current type.
        if (getFragmentState().value == null) {
            getFragmentState().value = getFiscalData().value?.fiscalType
        } else {
            getFragmentState().extPaySdkNotifyObserver()
        }

        updateState()
    }

    override fun onClosePressed() {
        analyticsUseCase.onButtonCloseSDKStep1()
        metricPushEvent.pushFiscalOnTapBackButton()
        metricPushEvent.pushUserCloseFiscalScreen()
    }

    override fun onPhoneTextChanged(phone: String) {
        // Repeated identical text returns early, leaving the flags and validation state untouched.
        if (this.phone == phone) return

        this.phone = phone
        isUpdateCorrectState = false

        checkInputLength(phone)

        // For example, typing "9", "91", "912": the flag is still armed for the first two edits,
        // and at length 3 checkPhone pushes the metric and disarms it.
        if (isChangeMetricsFlag) {
            isSentMetricPhoneInput = false
        }

        updateState()
    }

    override fun onEmailTextChanged(email: String) {
        if (this.email == email) return

        this.email = email
        isUpdateCorrectState = false

        checkInputLength(email)

        if (isChangeMetricsFlag) {
            isSentMetricEmailInput = false
        }

        updateState()
    }

    private fun updateState() {
        when (getFragmentState().value) {
            FiscalType.EMAIL -> checkEmail()
            FiscalType.PHONE -> checkPhone()
            FiscalType.NONE -> {
                isCorrectEmail().value = null
                isCorrectPhone().value = null
                isSaveAvailable().value = true
            }
            else -> {
                //ignore
            }
        }
    }

    private fun checkPhone() {
        isCorrectEmail().value = null

        // Exactly 3 chars fires the form-check analytics and one input metric. It marks the metric
        // as sent, so the valid-input push below does not repeat it.
        if (phone?.length == 3) {
            analyticsUseCase.onInputPhoneFormCheckCompleted()

            metricPushEvent.pushFiscalOnPhoneInput()

            isChangeMetricsFlag = false
            isSentMetricPhoneInput = true
        }

        // A null phone gives null, so save availability is null rather than false.
        val correctPhone = phone?.isValidPhone()
        isSaveAvailable().value = correctPhone
        if (isUpdateCorrectState) isCorrectPhone().value = correctPhone

        if (correctPhone == true && !isSentMetricPhoneInput) {
            isSentMetricPhoneInput = true
            metricPushEvent.pushFiscalOnPhoneInput()
        }
    }

    private fun checkEmail() {
        isCorrectPhone().value = null

        // A null email counts as invalid.
        val isCorrectEmail = email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false
        isSaveAvailable().value = isCorrectEmail
        if (isUpdateCorrectState) isCorrectEmail().value = isCorrectEmail

        if (email?.length == 3) {
            analyticsUseCase.onInputEmailFormCheckCompleted()

            metricPushEvent.pushFiscalOnEmailInput()

            isChangeMetricsFlag = false
            isSentMetricEmailInput = true
        }

        if (isCorrectEmail && !isSentMetricEmailInput) {
            isSentMetricEmailInput = true
            metricPushEvent.pushFiscalOnEmailInput()
        }
    }

    override fun inRadioButtonClicked(viewId: Int) {
        // Any unknown view id falls back to EMAIL.
        val type = when (viewId) {
            R.id.paySdkRefillCheckRadioEmail -> {
                analyticsUseCase.onTapCheckEmailChannel()
                FiscalType.EMAIL
            }
            R.id.paySdkRefillCheckRadioPhone -> {
                analyticsUseCase.onTapCheckSMSChannel()
                FiscalType.PHONE
            }
            R.id.paySdkRefillCheckRadioNone -> {
                analyticsUseCase.onTapCheckDontSend()
                FiscalType.NONE
            }
            else -> FiscalType.EMAIL
        }
        // Clicking the already selected type only logs analytics. A real switch shows validity
        // immediately, because isUpdateCorrectState is set.
        if (getFragmentState().value != type) {
            getFragmentState().value = type
            isUpdateCorrectState = true
            updateState()
        }
    }

    override fun onButtonSaveClicked() {
        getFragmentState().value?.let { state ->
            when (state) {
                FiscalType.EMAIL -> {
                    email?.let { fiscalDeliveryUseCase.setEmail(it) }
                    analyticsUseCase.onButtonSaveCheckEmailTap()
                }
                FiscalType.PHONE -> {
                    // The local phone has no prefix, since onStart cleans it, so "7" is prepended
                    // before storing.
                    phone?.let { fiscalDeliveryUseCase.setPhone("7$it") }
                    analyticsUseCase.onButtonSaveCheckSMSTap()
                }
                FiscalType.NONE -> analyticsUseCase.onButtonSaveCheckDontTap()
                else -> {
                    //ignore
                }
            }
            // The type is saved even when the email or phone is null.
            fiscalDeliveryUseCase.saveCheckType(state)
            metricPushEvent.pushFiscalOnTapSaveButton(state)
            // Resetting fragmentState to null makes the next onStart take the type from the stored
            // data again.
            cleanLocalFiscal()
            MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
        }
    }

    private fun cleanLocalFiscal() {
        email = null
        phone = null
        getFragmentState().value = null
        isSentMetricPhoneInput = true
        isSentMetricEmailInput = true
    }

    override fun onButtonCancelClicked() {
        // Analytics uses the type from the loaded data, not the radio currently selected; nothing
        // is persisted.
        when (getFiscalData().value?.fiscalType) {
            FiscalType.EMAIL -> analyticsUseCase.onButtonCancelCheckEmailTap()
            FiscalType.PHONE -> analyticsUseCase.onButtonCancelCheckSMSTap()
            FiscalType.NONE -> analyticsUseCase.onButtonCancelCheckDontTap()
            null -> analyticsUseCase.onButtonCancelCheckDontTap()
        }
        metricPushEvent.pushFiscalOnTapBackButton()
        cleanLocalFiscal()
        MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
    }

    private fun checkInputLength(input: String) {
        // Dropping below 3 chars re-arms the metric flag.
        if (input.length < 3) {
            isChangeMetricsFlag = true
        }
    }

    override fun getFiscalData(): SingleLiveEvent<FiscalData> = fiscalData
    override fun getFragmentState(): SingleLiveEvent<FiscalType> = fragmentState
    override fun isCorrectEmail(): SingleLiveEvent<Boolean> = isCorrectEmail
    override fun isCorrectPhone(): SingleLiveEvent<Boolean> = isCorrectPhone
    override fun isSaveAvailable(): SingleLiveEvent<Boolean> = isSaveAvailable
}
