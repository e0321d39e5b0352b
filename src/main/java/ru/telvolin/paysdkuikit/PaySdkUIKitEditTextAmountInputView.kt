/*
 * Holds a money amount typed by the user as a BigDecimal, checks it against optional minimum and
 * maximum bounds and an outside limit-error flag, and restyles itself to match. Text edits go
 * through the TextWatcher, which parses the amount, calls onAmountChanged, then checkLimits.
 * checkLimits sets isError, may call onExceededLimit, then calls updateViewState. updateViewState
 * draws backgrounds, label colour, the bottom error text and icon visibility from the shared
 * fields. Focus changes also call updateViewState, so the styling tracks both the amount and
 * focus.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.telvolin.paysdkuikit.edit.EditTextWithSuffix
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitEditTextAmountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editTextAmount: EditTextWithSuffix
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    /**
     * The last parsed value; empty or unparsable text counts as zero.
     */
    private var amount = BigDecimal.ZERO
    private var isError = false
    private var minLimits: BigDecimal? = null
    private var maxLimits: BigDecimal? = null
    private var isLimitError = false
    private var isShowHelper = false
    /**
     * When true, the min and max messages are replaced by one generic amount error string.
     */
    private var enableAutoPaymentError = false

    /**
     * Called from checkLimits only when both bounds are set.
     */
    var onExceededLimit: ((isMinLimitError: Boolean, isMaxLimitError: Boolean, isAnyError: Boolean) -> Unit)? = null
    var onAmountChanged: ((amount: BigDecimal) -> Unit)? = null
    var onFocusChange: ((hasFocus: Boolean) -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_amount_input_view, this)
        editTextAmount = findViewById(R.id.paySdkUIKitEditTextAmount)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)

        // Clearing goes through setAmount, so the watcher resets amount to zero and rechecks the
        // limits.
        imageClear.setOnClickListener {
            setAmount(amount = "")
        }

        initEditText()
    }

    /**
     * Either bound may be null, which turns off that side of the check; the current amount is
     * rechecked at once.
     */
    fun setAmountLimits(
        min: BigDecimal? = null,
        max: BigDecimal? = null
    ) {
        minLimits = min
        maxLimits = max
        checkLimits()
    }

    private fun initEditText() {
        editTextAmount.withCurrency = true
        editTextAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editIsFocused?.invoke()
            }
            onFocusChange?.invoke(hasFocus)
            updateViewState()
        }
        editTextAmount.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Example: "1 234,5" loses its spaces to become "1234,5", then "1234.5", which
                    // parses to 1234.5; "12a" fails to parse and becomes zero.
                    amount = when {
                        (editable.isNullOrEmpty()) -> {
                            BigDecimal.ZERO
                        }

                        else -> {
                            editable.filter { !it.isWhitespace() }.toString()
                                .replace(',', '.')
                                .toBigDecimalOrNull() ?: BigDecimal.ZERO
                        }
                    }
                    // The listener runs before checkLimits, so at that moment isError still
                    // reflects the previous amount.
                    onAmountChanged?.invoke(amount)
                    checkLimits()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
    }

    private fun checkLimits() {
        // Example with min 10, max 100: amount 5 gives true, 50 gives false unless isLimitError is
        // set.
        isError = (minLimits != null && amount < minLimits!!) || (maxLimits != null && amount > maxLimits!!) || isLimitError

        // With only one bound set, isError still updates but no callback fires.
        if (minLimits != null && maxLimits != null) {
            onExceededLimit?.invoke(
                amount < minLimits!!,
                amount > maxLimits!!,
                isError
            )
        }
        updateViewState()
    }

    private fun updateViewState() {
        when (isError) {
            true -> {
                // In error, a focused field gets the selector background; the error background
                // appears only when unfocused.
                editTextAmount.setBackgroundResource(
                    when (editTextAmount.isFocused) {
                        true -> R.drawable.pay_sdk_uikit_input_bg_selector
                        false -> R.drawable.pay_sdk_uikit_input_bg_error
                    }
                )
                if (minLimits != null && amount < minLimits!!) {
                    textViewBottom.text = if (enableAutoPaymentError) {
                        context.getString(R.string.pay_sdk_uikit_error_amount)
                    } else {
                        context.getString(
                            R.string.pay_sdk_uikit_error_min_limits,
                            extPaySdkGetAmountText(minLimits!!)
                        )
                    }
                }
                // Runs after the min check, so if both match, the max message replaces the min
                // message.
                if (maxLimits != null && amount > maxLimits!!) {
                    textViewBottom.text = if (enableAutoPaymentError) {
                        context.getString(R.string.pay_sdk_uikit_error_amount)
                    } else {
                        context.getString(
                            R.string.pay_sdk_uikit_error_max_limits,
                            extPaySdkGetAmountText(maxLimits!!)
                        )
                    }
                }
                // Written last, so the balance-limit message overrides any min or max message.
                if (isLimitError) textViewBottom.text = context.getString(R.string.pay_sdk_uikit_auto_payment_balance_limit_error)
            }

            false -> {
                editTextAmount.setBackgroundResource(
                    when (editTextAmount.isFocused) {
                        true -> R.drawable.pay_sdk_uikit_input_bg_focused
                        false -> R.drawable.pay_sdk_uikit_input_bg
                    }
                )
            }
        }

        textViewTop.setTextColor(
            context.extPaySdkUIKitGetColor(when (isError) {
                    true -> R.color.pay_sdk_ui_kit_mts_pay_text_negative
                    false -> R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                }
            )
        )

        // The bottom text is never cleared when the error goes away; it is only hidden.
        textViewBottom.extPaySdkViewSetVisible(
            isError && textViewBottom.text.isNotEmpty()
        )

        // The clear icon appears only while the field is focused and holds text.
        imageClear.extPaySdkViewSetVisible(
            editTextAmount.isFocused && !editTextAmount.text.isNullOrEmpty()
        )
        // The helper and error icons show only when unfocused, and never together, since the
        // helper needs no error.
        imageViewHelper.extPaySdkViewSetVisible(
            !editTextAmount.isFocused && isShowHelper && !isError
        )

        imageErrorInfo.extPaySdkViewSetVisible(
            !editTextAmount.isFocused && isError
        )
    }

    /**
     * setText fires the watcher, which reparses and rechecks; the cursor is then moved to the end
     * of any text.
     */
    fun setAmount(amount: String) {
        editTextAmount.setText(
            amount
        )
        val text = editTextAmount.text
        if (!text.isNullOrEmpty()) {
            editTextAmount.setSelection(text.length)
        }
    }

    /**
     * Blocks typing and clearing while an operation is in progress.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editTextAmount.isEnabled = !inProgress
        imageClear.isEnabled = !inProgress
    }

    /**
     * The label is hidden for null or empty text.
     */
    fun setTopText(text: String?) {
        textViewTop.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewTop.text = text
    }

    /**
     * The click listener is set on every call whatever the value of show; the new visibility
     * appears only on the next updateViewState.
     */
    fun setShowHelper(show: Boolean) {
        isShowHelper = show
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }
    }

    /**
     * The flag persists and is ORed into every later checkLimits until it is cleared here.
     */
    fun setLimitError(isError: Boolean) {
        this.isLimitError = isError
        // Recomputes the error flag with the min and max checks, without calling onExceededLimit.
        this.isError = isError || (minLimits != null && amount < minLimits!!) || (maxLimits != null && amount > maxLimits!!)
        updateViewState()
    }

    /**
     * Only stores the flag; the message changes on the next updateViewState.
     */
    fun enableAutoPaymentError(enable: Boolean) {
        enableAutoPaymentError = enable
    }
}
