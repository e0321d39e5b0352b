/*
 * Wraps a masked edit text in a confirmation code field with a clear button, an error icon, a help
 * icon and a progress spinner. Focus and text changes from the edit text update isError,
 * isStopChanged and text, then call updateViewState to recolour the captions and border. setError,
 * setDefaultBottomText and setCode drive the same path from outside. disableInputViewInProgress
 * toggles editing and the spinner separately, and does not reset those flags.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

/**
 * UIKit представление ввода кода подтверждения
 */
public class PaySdkUIKitEditTextOTPInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setError and cleared by the next code change; while it is true, the bottom line keeps
     * the error message.
     */
    private var isError = false

    /**
     * True after the field loses focus and reset only by a text change.
     */
    private var isStopChanged = false

    private var defaultBottomText: String = ""

    /**
     * Last value delivered by the completion callback; when it is empty, the neutral branch of
     * updateViewState is used.
     */
    private var text: String = ""

    /**
     * Колбек изменения кода подтверждения
     */
    public var onCodeChanged: ((code: String) -> Unit)? = null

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
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val progressBar: ProgressBar

    init {
        inflate(context, R.layout.pay_sdk_uikit_edit_text_otp_input_view, this)

        editText = findViewById(R.id.paySdkUIKitOTPEditTextInput)
        // The edit text does not save or restore its own instance state, so after recreation it
        // does not restore the code it held.
        editText.isSaveEnabled = false
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
        progressBar = findViewById(R.id.paySdkOtpProgressBar)

        imageClear.setOnClickListener {
            setCode("")
        }

        // Taps on the help icon are forwarded to imageViewClicked.
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }

        initEditText()
    }

    private fun initEditText() {
        editText.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) {
                editIsFocused?.invoke()
            }

            if (!focused) {
                isStopChanged = true
            }
            updateViewState()
        }

        // Flags are reset before onCodeChanged runs, so a setError called from the callback
        // survives into the redraw that follows.
        editText.setOnCompleteTextChanged { extractedValue, _ ->
            text = extractedValue
            isError = false
            isStopChanged = false

            onCodeChanged?.invoke(extractedValue)
            updateViewState()
        }
    }

    private fun updateViewState() {
        if (text.isEmpty()) {
            editText.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)

            textViewBottom.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary))
            textViewTop.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary))
        } else {
            imageClear.extPaySdkViewSetVisible(editText.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(isError && !editText.isFocused)
            editText.setBackgroundResource(
                if (isError && !editText.isFocused) {
                    R.drawable.pay_sdk_uikit_input_bg_error
                } else {
                    R.drawable.pay_sdk_uikit_input_bg_selector
                }
            )
            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (isError || !editText.isFocused || isStopChanged) {
                        R.color.pay_sdk_ui_kit_mts_pay_text_negative
                    } else {
                        R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                    }
                )
            )

            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (isError || !editText.isFocused || isStopChanged) {
                        R.color.pay_sdk_ui_kit_mts_pay_text_negative
                    } else {
                        R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                    }
                )
            )
        }

        if (!isError) {
            textViewBottom.text = defaultBottomText
        }

        textViewBottom.extPaySdkViewSetVisible(defaultBottomText.isNotEmpty())
        // Final visibility: the line shows only when error, unfocus or isStopChanged holds and the
        // bottom text is non-empty.
        textViewBottom.extPaySdkViewSetVisible((isError || !editText.isFocused || isStopChanged) && textViewBottom.text.isNotEmpty())
    }

    /**
     * Установить код с поле ввода ОТП
     */
    public fun setCode(code: String) {
        editText.setText(code)
        editText.text?.let {
            if (it.isNotEmpty()) {
                editText.setSelection(it.length)
            }
        }
    }

    /**
     * Отключить представление ввода и ImageView imageClear в режиме ожидания
     */
    public fun disableInputViewInProgress(inProgress: Boolean) {
        // Disabling the clear icon blocks taps while a request runs.
        editText.isEnabled = !inProgress
        imageClear.isEnabled = !inProgress
        // The icons are hidden here but are not restored when inProgress is false; they reappear
        // at the next updateViewState.
        if (inProgress) {
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
        }
        progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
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
     * Сброс ошибки происходит автоматически после изменения кода ОТП
     */
    public fun setError(text: String) {
        isError = true
        textViewBottom.text = text
        updateViewState()
    }

    /**
     * Запрос фокуса на текстовом поле ОТП. Вызов автоматически открывает клавиатуру.
     */
    public fun requestEditTextFocus() {
        // Gaining focus fires the focus listener, which calls editIsFocused and redraws the view.
        editText.requestFocus()
        editText.extPaySdkShowKeyboard()
    }

    /**
     * Снять фокус с текстового поля ОТП
     */
    public fun clearEditTextFocus() {
        editText.clearFocus()
    }

    /**
     * Установить максимальное кол-во введеных симоволов для представления ввода кода подтверждения
     */
    public fun setCodeLength(codeLength: Int) {
        // All existing filters are replaced by one length filter; with codeLength 6, a seventh
        // character is rejected.
        editText.filters = arrayOf(InputFilter.LengthFilter(codeLength))
    }
}
