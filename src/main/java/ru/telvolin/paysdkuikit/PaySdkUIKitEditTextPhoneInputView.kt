/*
 * A phone number input field built on a masked edit text, with top and bottom labels, clear, error
 * and success icons and a progress bar. The edit text's focus and completed-text callbacks and the
 * public setters only change private flags. Each of them then calls updateViewState, which redraws
 * icons, background, label colours and bottom text from those flags. Validity is never computed
 * here: a caller reacts to onPhoneChanged and reports back through isPhoneValid, setError or
 * changeInProgress.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

public class PaySdkUIKitEditTextPhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val imageSuccessInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val phoneInputContainer: View
    private val progressBar: ProgressBar

    /**
     * Shown in the bottom label whenever isError is false, so it is restored on every redraw after
     * an error clears.
     */
    private var defaultBottomText: String = ""
    /**
     * Set when the edit text loses focus and cleared by the next completed text change. While set,
     * an invalid number keeps the negative colours and the bottom label even after focus returns.
     */
    private var isStopChanged = false
    private var inProgress = false
    private var isError = false
    /**
     * Starts false, so a non-empty number shows the error background once unfocused until the
     * caller reports it valid.
     */
    private var isPhoneValid = false
    /**
     * Last completed text from the masked edit text; empty selects the neutral branch of
     * updateViewState.
     */
    private var text: String = ""
    public var imageViewClicked: (() -> Unit)? = null
    public var editIsFocused: (() -> Unit)? = null
    public var onPhoneChanged: ((text: String) -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_edit_text_phone_input_view, this)

        phoneInputContainer = findViewById(R.id.paySdkUIKitPhoneInputContainer)
        editText = findViewById(R.id.paySdkUIKitPhoneEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        imageSuccessInfo = findViewById(R.id.paySdkUIKitImageViewSuccessInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
        progressBar = findViewById(R.id.paySdkUiKitPhoneProgressBar)


        // Clearing goes through setPhone, the same path as external input.
        imageClear.setOnClickListener {
            setPhone("")
        }

        initEditText()
    }

    private fun initEditText() {
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) editIsFocused?.invoke()
            // Marks that the user has left the field; see isStopChanged.
            if (!hasFocus) isStopChanged = true
            updateViewState()
        }

        // A new value drops any previous error and progress state before the listener runs. If the
        // listener calls setError, changeInProgress or isPhoneValid, those redraw at once, and the
        // trailing updateViewState redraws again with the final flags.
        editText.setOnCompleteTextChanged { newText, _ ->
            text = newText
            inProgress = false
            isError = false
            isStopChanged = false
            onPhoneChanged?.invoke(newText)
            updateViewState()
        }
    }

    private fun updateViewState() {
        // With empty text the field looks neutral even if isError is set; only the bottom label
        // visibility below still depends on the flags.
        if (text.isEmpty()) {
            phoneInputContainer.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            progressBar.extPaySdkViewSetVisible(false)
            imageSuccessInfo.extPaySdkViewSetVisible(false)
            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                )
            )
            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                )
            )
        } else {
            // For example, a focused non-empty field that is not in progress shows only the clear
            // icon; after focus leaves, the error or success icon replaces it.
            imageClear.extPaySdkViewSetVisible(editText.isFocused && inProgress.not())
            imageErrorInfo.extPaySdkViewSetVisible(isError && editText.isFocused.not())
            imageSuccessInfo.extPaySdkViewSetVisible(isError.not() && inProgress.not() && isPhoneValid && editText.isFocused.not())
            progressBar.extPaySdkViewSetVisible(inProgress)

            // The error background appears only while unfocused, for an explicit error or any
            // number not yet reported valid.
            phoneInputContainer.setBackgroundResource(when {
                (isError || isPhoneValid.not()) && editText.isFocused.not() -> R.drawable.pay_sdk_uikit_input_bg_error
                else -> R.drawable.pay_sdk_uikit_input_bg_selector
            })

            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(when {
                        // && binds tighter than ||, so an explicit error is always red, while an
                        // invalid number is red only when unfocused or after focus was once left.
                        // Example: focused, invalid, isStopChanged false gives the secondary
                        // colour.
                        isError || isPhoneValid.not() && (editText.isFocused.not() || isStopChanged) -> {
                            R.color.pay_sdk_ui_kit_mts_pay_text_negative
                        }
                        else -> R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                    }
                )
            )

            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(when {
                        isError || isPhoneValid.not() && (editText.isFocused.not() || isStopChanged) -> {
                            R.color.pay_sdk_ui_kit_mts_pay_text_negative
                        }
                        else -> R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                    }
                )
            )
        }

        // While isError is true, the message from setError is kept instead.
        if (isError.not()) textViewBottom.text = defaultBottomText
        // Example: a valid number with no error hides the label; an invalid focused number not yet
        // left hides it; the same number unfocused shows it.
        textViewBottom.extPaySdkViewSetVisible(isError || (isPhoneValid || editText.isFocused && isStopChanged.not()).not())
    }

    public fun isPhoneValid(isValid: Boolean) {
        this.isPhoneValid = isValid
        updateViewState()
    }

    /**
     * The cursor goes to the end so typing continues after the value; an empty field needs no
     * selection.
     */
    public fun setPhone(phone: String) {
        editText.setText(phone)
        val length = editText.text?.length ?: 0
        if (length != 0) {
            editText.setSelection(length)
        }
    }

    /**
     * Null or empty text hides the top label. The click listener reads imageViewClicked when
     * clicked, so the callback may be assigned later.
     */
    public fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(text.isNullOrEmpty().not())
        textViewTop.text = text
        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        imageViewHelper.setOnClickListener { imageViewClicked?.invoke() }
    }

    public fun setDefaultBottomText(text: String) {
        this.defaultBottomText = text
        updateViewState()
    }

    /**
     * The message stays until the next completed text change clears isError.
     */
    public fun setError(text: String) {
        isError = true
        textViewBottom.text = text
        updateViewState()
    }

    public fun requestEditTextFocus() {
        editText.requestFocus()
    }

    /**
     * True hides the clear and success icons and shows the progress bar; a completed text change
     * resets it to false.
     */
    public fun changeInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        updateViewState()
    }
}
