/*
 * Combines an OTP edit text, a description that shows the phone number and a timer label that also
 * serves as the resend button. The host drives the countdown by calling setTimeLeft on each tick:
 * the first non-zero call marks the timer as started, and a call with zero switches the label to
 * the resend text. The resend label is enabled only while neither a request is in progress nor a
 * countdown is running. When the typed code reaches codeLength characters, onCodeEntryCompleted
 * gets the code; configView keeps that length and the edit text's length in step.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class PaySdkUIKitOTPInputView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewOTPDescription: TextView
    private val textViewTimer: TextView
    private val editTextOtp: PaySdkUIKitEditTextOTPInputView
    /**
     * Together with isCountDownTimerStarted this decides in changeStateTextViewTime whether the
     * resend label can be tapped.
     */
    private var inProgress = false
    private var isCountDownTimerStarted = false
    private var phoneNumber: String? = null
    /**
     * Compared with the typed code's length to detect completion; only configView changes it,
     * together with the edit text's own length.
     */
    private var codeLength: Int = CODE_LENGTH

    var onCodeEntryCompleted: ((String) -> Unit)? = null
    var onResendCodeClick: (() -> Unit)? = null
    var onTimerFinished: (() -> Unit)? = null
    init {
        inflate(context, R.layout.pay_sdk_uikit_otp_view2, this)

        textViewOTPDescription = findViewById(R.id.paySdkUIKitOTPDescription)
        textViewTimer = findViewById(R.id.paySdkUIKitTimerTitle)
        editTextOtp = findViewById(R.id.paySdkUIKitOTPEditText)

        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.PaySdkSMSView)

            typedArray.getBoolean(
                R.styleable.PaySdkSMSView_paySdkSmsViewNeedToSetFocus,
                false
            ).also {
                // Focus is cleared only when attributes are given and the flag is false; a view
                // built in code without attributes keeps its default focus.
                if (!it) removeFocus()
            }
            typedArray.recycle()
        }

        // The check is for exact equality, so completion fires each time the code reaches full
        // length, e.g. deleting and retyping the last digit fires it again.
        editTextOtp.onCodeChanged = { code ->
            if (code.length == codeLength) {
                onCodeEntryCompleted?.invoke(code)
            }
        }

        // Click on textViewTimer enabled when timer finished
        textViewTimer.setOnClickListener {
            onResendCodeClick?.invoke()
            // After the host is told to resend, the old code is cleared and the input refocused
            // for the new one.
            cleanCode()
        }
    }

    private fun setPhoneNumber(value: String?) {
        // A null number leaves the previous number and description untouched.
        if (value == null) return

        phoneNumber = value

        textViewOTPDescription.text = context.getString(
            R.string.pay_sdk_uikit_confirmation_description, value
        )
    }

    /**
     * Clean otp code
     */
    fun cleanCode() {
        editTextOtp.setCode("")
        requestEditTextFocus()
    }

    /**
     * Request focus on edit text view otp
     */
    fun requestEditTextFocus() {
        editTextOtp.requestEditTextFocus()
    }

    /**
     * If progress is on - view enters in progress state
     */
    fun inProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        changeStateTextViewTime()
        editTextOtp.disableInputViewInProgress(inProgress)
    }

    private fun changeStateTextViewTime() {
        textViewTimer.isEnabled = !inProgress && !isCountDownTimerStarted
    }

    /**
     * Displays a timer on a text view with time left
     * or display a text view "Re-send confirmation code"
     * or if timer is turn off display "Re-send confirmation code" text view disable
     */
    fun setTimeLeft(timeLeftInSeconds: Int) {
        changeStateTextViewTime()

        when {
            // Zero is checked first, so a zero always ends the countdown even if it never started;
            // negative values fall through and are shown as numbers.
            timeLeftInSeconds == 0 -> {
                timerIsFinished()
            }

            !isCountDownTimerStarted -> {
                isCountDownTimerStarted = true
                // The flag was just set, so enablement must be recomputed here or the resend label
                // would stay tappable during the countdown.
                changeStateTextViewTime()
                textViewTimer.text = formatTimer(timeLeftInSeconds)
            }

            else -> {
                textViewTimer.text = formatTimer(timeLeftInSeconds)
            }
        }
    }

    /**
     * Timer is finished, display a text "Re-send confirmation code" text view
     */
    private fun timerIsFinished() {
        isCountDownTimerStarted = false
        changeStateTextViewTime()

        textViewTimer.text = context.getString(R.string.pay_sdk_uikit_confirmation_resend_code2)
    }

    fun setCode(code: String) {
        editTextOtp.setCode(code)
    }

    /**
     * Format this view to display timer
     */
    private fun formatTimer(seconds: Int): String {
        return context.getString(
            R.string.pay_sdk_uikit_confirmation_timer_title2,
            seconds.toString()
        )
    }

    /**
     * Show error text view
     */
    fun showError(textError: String) {
        editTextOtp.setError(textError)
    }

    /**
     * Clears focus from the code input
     */
    private fun removeFocus() {
        editTextOtp.clearEditTextFocus()
    }

    fun configView(
        phoneNumber: String? = null,
        codeLength: Int? = CODE_LENGTH
    ) {
        phoneNumber?.let { setPhoneNumber(it) }
        // An explicit null keeps the current length, while omitting the argument resets it to
        // CODE_LENGTH (5).
        codeLength?.let {
            editTextOtp.setCodeLength(it)
            this.codeLength = it
        }
    }

    companion object {
        const val CODE_LENGTH = 5
    }
}
