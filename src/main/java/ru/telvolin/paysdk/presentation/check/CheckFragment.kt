/*
 * Shows a screen where the user chooses how fiscal data is delivered (phone, email or none) and
 * edits that contact. User actions from the radio group, the input fields, the title and the save
 * button go to the ViewModel. The ViewModel's observable streams drive the UI: the selected type,
 * whether saving is allowed, prefilled contacts and validation results. The ViewModel is created
 * in onCreate and views are bound in onViewCreated, so every later callback relies on both. Input
 * listeners are attached and viewModel.onStart is called in onResume, and the radio listener is
 * removed again in onPause.
 */
package ru.telvolin.paysdk.presentation.check

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCaseImpl
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextEmailInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextPhoneInputView
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * [PaySdkBaseFragment], который используется для отображения окна ввода фискальных данных.
 *
 * Внутри находится [CheckFragmentViewModelImpl], которая использует [ShareDateRepository] для
 * получения введённых данных, и обновляет состояния этого фрагмента
 */
internal class CheckFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_check) {

    private lateinit var radioGroup: RadioGroup
    private lateinit var viewModel: CheckFragmentViewModel
    private lateinit var editTextPhone: PaySdkUIKitEditTextPhoneInputView
    private lateinit var editTextEmail: PaySdkUIKitEditTextEmailInputView
    private lateinit var textViewError: TextView
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var buttonSave: Button
    private lateinit var dummyView: View

    /** Слушатель нажатий на медиа выбор чек */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        viewModel.inRadioButtonClicked(checkedId)
    }

    /**
     * Builds the fiscal delivery use case over the SDK's shared date repository and passes it to
     * the factory with the SDK's analytics and metric use cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /// Инициализируем ViewModel с помощью ViewModelFactory
        val useCase = FiscalDeliveryUseCaseImpl(
            MTSPaySdkUI.instance.shareDateRepository
        )
        // Scoped to this fragment, so the same ViewModel instance survives configuration changes
        // and keeps the entered data.
        viewModel = ViewModelProvider(
            this,
            CheckViewModelInjection.provideCheckViewModelFactory(
                fiscalDeliveryUseCase = useCase,
                analyticUseCase = MTSPaySdkUI.instance.analyticsUseCase,
                metricPushUseCase = MTSPaySdkUI.instance.metricPushUseCase,
            )
        ).get(CheckFragmentViewModelImpl::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        radioGroup = view.findViewById(R.id.paySdkRefillCheckRadioGroup)
        editTextPhone = view.findViewById(R.id.paySdkMtsPayPhoneInput)
        editTextEmail = view.findViewById(R.id.paySdkRefillEditTextCheckEmail)
        textViewError = view.findViewById(R.id.paySdkRefillInputDescription)
        dummyView = view.findViewById(R.id.paySdkRefillDummyView)
        buttonSave = view.findViewById(R.id.paySdkRefillButtonContainer)

        // The success toast is shown before the save call and does not depend on its result.
        buttonSave.setOnSingleClickListener {
            MTSToast.SuccessToastBuilder(requireView())
                .message(getString(R.string.pay_sdk_mts_pay_fiscal_delivery_save))
                .build()
                .show()
            viewModel.onButtonSaveClicked()
        }
        initTitle()
        initObservers()
    }

    private fun initRadioGroupButtons() {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun initObservers() {
        // Each emitted FiscalType redraws the radio selection and the visible input through
        // updateState.
        viewModel.getFragmentState().observe { updateState(it) }
        viewModel.isSaveAvailable().observe { isEnable -> buttonSave.isEnabled = isEnable }

        // A radio option is shown only when its contact is present, and only non-null contacts are
        // prefilled into the fields.
        viewModel.getFiscalData().observe { fiscalData: FiscalData ->
            radioGroup.findViewById<View>(R.id.paySdkRefillCheckRadioEmail).run {
                visibility = if (fiscalData.email != null) View.VISIBLE else View.GONE
            }
            radioGroup.findViewById<View>(R.id.paySdkRefillCheckRadioPhone).run {
                visibility = if (fiscalData.phone != null) View.VISIBLE else View.GONE
            }

            fiscalData.phone?.let { phone -> editTextPhone.setPhone(cleanPhonePrefix(phone)) }
            fiscalData.email?.let { email -> editTextEmail.setEmail(email) }
        }

        // An invalid phone opens the keyboard on the phone field and focuses it so the user can
        // correct it, while a valid phone is marked valid on the field.
        viewModel.isCorrectPhone().observe { isCorrect ->
            if (isCorrect.not()) {
                editTextPhone.extPaySdkShowKeyboard()
                editTextPhone.requestEditTextFocus()
            } else {
                editTextPhone.isPhoneValid(true)
            }
        }

        // Same handling as the phone result, applied to the email field.
        viewModel.isCorrectEmail().observe { isCorrect ->
            if (isCorrect.not()) {
                editTextEmail.extPaySdkShowKeyboard()
                editTextEmail.requestEditTextFocus()
            } else {
                editTextEmail.isEmailValid(true)
            }
        }
    }

    /**
     * Example: EMAIL shows the email field and the dummy view and hides the phone field, while
     * NONE hides both fields and the dummy view and closes the keyboard.
     */
    private fun updateState(sate: FiscalType) {
        // Detaching the listener while checking in code keeps the ViewModel from receiving a click
        // it sent itself, which would loop state back into the fragment.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.check(sate.buttonResId)
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)

        // Blocking descendant focus while visibility changes keeps a newly shown field from taking
        // focus and raising the keyboard by itself; focus is allowed again afterwards.
        disableRequestFocus(true)
        editTextPhone.extPaySdkViewSetVisible(sate == FiscalType.PHONE)
        editTextEmail.extPaySdkViewSetVisible(sate == FiscalType.EMAIL)
        dummyView.extPaySdkViewSetVisible(sate != FiscalType.NONE)
        disableRequestFocus(false)

        // For PHONE and EMAIL the keyboard is left as it is, and every other state hides it.
        when (sate) {
            FiscalType.PHONE -> Unit
            FiscalType.EMAIL -> Unit
            else -> requireView().extPaySdkHideKeyboard()
        }

    }

    private fun initEditTextPhone() {
        editTextPhone.onPhoneChanged = { phone -> viewModel.onPhoneTextChanged(phone) }
    }

    private fun initEditTextEmail() {
        editTextEmail.onEmailChanged = { email -> viewModel.onEmailTextChanged(email) }
    }

    private fun initTitle() {
        titleView.apply {
            setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_refill_check_title))
            onBackPressed = { viewModel.onButtonCancelClicked() }
            // Notifies the ViewModel first, then finishes the whole host activity, not just this
            // fragment.
            onClosePressed = {
                viewModel.onClosePressed()
                requireActivity().finish()
            }
        }
    }

    /**
     * Listeners are installed here rather than in onViewCreated so they pair with their removal in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        initEditTextPhone()
        initEditTextEmail()
        initRadioGroupButtons()
        viewModel.onStart()
    }

    /**
     * Only the radio listener is removed here; the text-change callbacks stay assigned.
     */
    override fun onPause() {
        super.onPause()
        radioGroup.setOnCheckedChangeListener(null)
    }

    /**
     * A system back press is handled as a cancel, the same as the title's back arrow.
     */
    override fun onBackPressed() {
        viewModel.onButtonCancelClicked()
    }

    /**
     * FOCUS_BLOCK_DESCENDANTS stops the inner edit text from taking focus, and
     * FOCUS_BEFORE_DESCENDANTS lets the container try focus before its children.
     */
    private fun disableRequestFocus(isDisable: Boolean) {
        if (isDisable) {
            editTextPhone.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            editTextEmail.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        } else {
            editTextPhone.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            editTextEmail.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    companion object {

    }
}
