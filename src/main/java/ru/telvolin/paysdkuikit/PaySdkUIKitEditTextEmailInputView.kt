/*
 * Wraps a masked edit text in an email field whose border, captions and status icons change as the
 * user types, focuses and leaves it. Text changes, focus changes and the public setters each
 * update the shared flags and then call updateViewState. That method reads text, isError,
 * isEmailValid, isStopChanged and the current focus, and redraws every indicator from them.
 * Validity is not computed here: the caller reports it through isEmailValid, usually after
 * receiving onEmailChanged.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

/**
 * Представление ввода Email адреса
 */
public class PaySdkUIKitEditTextEmailInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setError and cleared on the next text change; while it is true, the bottom line
     * keeps the error message instead of the default text.
     */
    private var isError = false

    /**
     * Supplied by the caller and false at start, so non-empty text looks invalid until the caller
     * reports otherwise.
     */
    private var isEmailValid = false

    /**
     * Becomes true when the field loses focus and false only on a text change, so focusing the
     * field again does not clear it.
     */
    private var isStopChanged = false

    private var defaultBottomText: String = ""

    /**
     * Last value delivered by the edit text's completion callback; an empty value selects the
     * neutral rendering branch.
     */
    private var text: String = ""

    /**
     * Колбек изменения значения email
     */
    public var onEmailChanged: ((email: String) -> Unit)? = null

    /**
     * Колбек попадания фокуса в поле
     */
    public var editIsFocused: (() -> Unit)? = null

    /**
     * Колбек нажатия на ImageView
     */
    public var imageViewClicked: (() -> Unit)? = null

    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val imageSuccessInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView

    init {
        // Inflation must come before the findViewById calls below, which would otherwise return
        // null.
        inflate(context, R.layout.pay_sdk_uikit_edit_text_email_input_view, this)

        editText = findViewById(R.id.paySdkUIKitEmailEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        imageSuccessInfo = findViewById(R.id.paySdkUIKitImageViewSuccessInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)

        imageClear.setOnClickListener {
            setEmail("")
        }

        initEditText()
    }

    private fun initEditText() {
        // Focus changes redraw the view because the icon visibility and the colours depend on
        // editText.isFocused.
        editText.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) {
                editIsFocused?.invoke()
            }

            if (!focused) {
                isStopChanged = true
            }
            updateViewState()
        }

        // Flags are reset before onEmailChanged runs, so a setError or isEmailValid call made
        // inside the callback is not overwritten and is shown by the redraw that follows.
        editText.setOnCompleteTextChanged { extractedValue, _ ->
            text = extractedValue
            isError = false
            isStopChanged = false

            onEmailChanged?.invoke(extractedValue)
            updateViewState()
        }
    }

    private fun updateViewState() {
        // An empty field always looks neutral, whatever the error and validity flags hold.
        if (text.isEmpty()) {
            editText.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            imageSuccessInfo.extPaySdkViewSetVisible(false)

            textViewBottom.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary))
            textViewTop.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary))
        } else {
            // The clear icon appears only while focused; the error and success icons appear only
            // while unfocused, so they never show at the same time as it.
            imageClear.extPaySdkViewSetVisible(editText.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(isError && !editText.isFocused)
            imageSuccessInfo.extPaySdkViewSetVisible(!isError && isEmailValid && !editText.isFocused)
            editText.setBackgroundResource(
                if ((!isError && isEmailValid) || editText.isFocused) {
                    R.drawable.pay_sdk_uikit_input_bg_selector
                } else {
                    R.drawable.pay_sdk_uikit_input_bg_error
                }
            )
            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (isError || (!isEmailValid && (!editText.isFocused || isStopChanged))) {
                        R.color.pay_sdk_ui_kit_mts_pay_text_negative
                    } else {
                        R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                    }
                )
            )

            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (isError || (!isEmailValid && (!editText.isFocused || isStopChanged))) {
                        R.color.pay_sdk_ui_kit_mts_pay_text_negative
                    } else {
                        R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                    }
                )
            )
        }

        // While an error is active, the message written by setError is left in place.
        if (!isError) {
            textViewBottom.text = defaultBottomText
        }

        // The bottom line is shown only when a default text exists, even if an error message has
        // been set.
        textViewBottom.extPaySdkViewSetVisible(defaultBottomText.isNotEmpty())
    }

    /**
     * Установить признак валидности Email
     */
    public fun isEmailValid(isValid: Boolean) {
        isEmailValid = isValid
        updateViewState()
    }

    /**
     * Установить значение в поле ввода email
     */
    public fun setEmail(bill: String) {
        // The cursor is moved to the end so that later typing appends to the address.
        editText.setText(bill)
        editText.text?.let {
            if (it.isNotEmpty()) {
                editText.setSelection(it.length)
            }
        }
    }

    /**
     * Установить нижний текст
     */
    public fun setDefaultBottomText(text: String) {
        defaultBottomText = text
        updateViewState()
    }

    /**
     * Установить текст ошибки. Вызов автоматически активирует флаг наличия ошибки.
     * Сброс ошибки происходит автоматически после изменения значения email
     */
    public fun setError(text: String) {
        isError = true
        textViewBottom.text = text
        updateViewState()
    }

    /**
     * Запрос фокуса на текстовом поле email
     */
    public fun requestEditTextFocus() {
        editText.requestFocus()
    }
}
