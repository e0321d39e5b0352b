/*
 * A compound input field for a contact value that shows a phone prefix, a clear button, an error
 * icon, a progress spinner and top and bottom labels around a masked edit text. The public setters
 * and the edit text's listeners only change a few state flags and then call updateView, which
 * rebuilds every visibility, background and color from those flags and the current text. A
 * completed text change clears the error and loading flags before passing the value to
 * onCompleteInput, so flags the callback sets again are the ones that survive the redraw.
 */
package ru.telvolin.paysdkuikit.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.isDigits

class PaySdkUiKitEditTextContactsInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inputContainer: View
    private val textPhonePrefix: TextView
    private val editText: PaySdkUiKitInputMaskContactsEditText
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val progressBar: ProgressBar

    private var isPhoneInput = false
    private var isError = false
    /**
     * Set when the edit text loses focus and cleared on the next completed text change; it decides
     * whether an invalid phone is colored red while the field is focused.
     */
    private var isStopChanged = false
    /**
     * Starts true, so no invalid-phone styling appears until a caller reports otherwise.
     */
    private var isPhoneValid = true
    private var isLoading = false
    /**
     * Shown in the bottom label whenever there is no error; if it is empty and there is no error,
     * the label is hidden.
     */
    private var defaultBottomText = ""

    var onCompleteInput: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_edit_text_contacts_input, this)

        textViewTop = findViewById(R.id.paySdkUiKitContactsInputTextViewTopLabel)
        inputContainer = findViewById(R.id.paySdkUiKitContactsInputContainer)
        textPhonePrefix = findViewById(R.id.paySdkUiKitContactsInputPhonePrefix)
        editText = findViewById(R.id.paySdkUiKitContactsInputEditText)
        imageClear = findViewById(R.id.paySdkUiKitContactsInputImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUiKitContactsInputImageViewError)
        textViewBottom = findViewById(R.id.paySdkUiKitContactsInputTextViewBottomLabel)
        progressBar = findViewById(R.id.paySdkUiKitContactsInputProgressBar)

        imageClear.setOnClickListener { editText.setText("") }

        initEditText()

        updateView()
    }

    fun setText(input: String) {
        // Digit-only input switches the field to phone mode, which shows the prefix.
        isPhoneInput = input.isDigits()

        editText.setText(input)

        // Moves the cursor to the end of non-empty text.
        editText.text?.length?.takeIf { it != 0 }?.let(editText::setSelection)

        updateView()
    }

    fun setHint(text: String?) {
        editText.hint = text

        updateView()
    }

    fun setTopText(text: String?) {
        textViewTop.extPaySdkViewSetVisible(text.isNullOrEmpty().not())
        textViewTop.text = text
    }

    fun setDefaultBottomText(text: String) {
        defaultBottomText = text

        updateView()
    }

    /**
     * The message stays in the bottom label because updateView only writes the default text while
     * isError is false; the flag is cleared by the next completed text change.
     */
    fun setError(text: String) {
        isError = true

        textViewBottom.text = text

        updateView()
    }

    fun setLoading(inProgress: Boolean) {
        isLoading = inProgress

        updateView()
    }

    fun isPhoneValid(isValid: Boolean) {
        isPhoneValid = isValid

        updateView()
    }

    fun isPhoneInput(isPhone: Boolean) {
        isPhoneInput = isPhone

        updateView()
    }

    /**
     * Does not call updateView, so visibilities and colors keep their current state.
     */
    fun blockInput(isBlock: Boolean) {
        editText.isEnabled = !isBlock
        imageClear.isEnabled = !isBlock
    }

    fun requestEditTextKeyboard() {
        editText.extPaySdkShowKeyboard()
        editText.requestFocus()
    }

    private fun initEditText() {
        // Losing focus marks the input as finished, so validation colors apply
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isStopChanged = true
            }
            updateView()
        }

        // Resets the error and loading flags before invoking the callback, so a setError or
        // setLoading call made inside it is kept by the redraw that follows.
        editText.onCompleteTextChanged = { inputValue, _ ->
            isPhoneInput = inputValue.isDigits()
            isLoading = false
            isError = false
            isStopChanged = false

            onCompleteInput?.invoke(inputValue)

            updateView()
        }
    }

    private fun updateView() {
        val isEditTextEmpty = editText.text.isNullOrEmpty()

        when {
            !isEditTextEmpty -> {
                // The clear button is hidden while loading, so the spinner and the clear button
                // are not shown together.
                imageClear.extPaySdkViewSetVisible(editText.isFocused && !isLoading)
                imageErrorInfo.extPaySdkViewSetVisible(isError && !editText.isFocused)
                progressBar.extPaySdkViewSetVisible(isLoading)
                textPhonePrefix.extPaySdkViewSetVisible(isPhoneInput)

                inputContainer.setBackgroundResource(
                    if ((isError || !isPhoneValid) && !editText.isFocused) {
                        R.drawable.pay_sdk_uikit_input_bg_error
                    } else {
                        R.drawable.pay_sdk_uikit_input_bg_selector
                    }
                )

                textViewBottom.setTextColor(
                    if (isError || !isPhoneValid && !(editText.isFocused && !isStopChanged)) {
                        context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_negative)
                    } else {
                        context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary)
                    }
                )

                textViewTop.setTextColor(
                    if (isError || !isPhoneValid && !(editText.isFocused && !isStopChanged)) {
                        context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_negative)
                    } else {
                        context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary)
                    }
                )
            }
            else -> {
                inputContainer.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)
                imageClear.extPaySdkViewSetVisible(false)
                imageErrorInfo.extPaySdkViewSetVisible(false)
                progressBar.extPaySdkViewSetVisible(false)
                textPhonePrefix.extPaySdkViewSetVisible(isPhoneInput)

                textViewBottom.setTextColor(
                    context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary)
                )
                textViewTop.setTextColor(
                    context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary)
                )
            }
        }

        if (!isError) textViewBottom.text = defaultBottomText
        // The label stays visible during an error even when the default text is empty.
        textViewBottom.extPaySdkViewSetVisible(isError || defaultBottomText.isNotEmpty())
    }
}
