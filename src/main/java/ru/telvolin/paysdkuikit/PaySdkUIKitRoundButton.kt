/*
 * Builds a compound round button by inflating a layout into this ConstraintLayout and binding
 * three children: a round button, a caption text view and a counter view. The setters write
 * straight to those children and keep no state of their own. Clicks on either the round button or
 * the caption go to the same onButtonClicked callback. The callback receives this whole view, not
 * the child that was tapped.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.RoundButton
import ru.telvolin.paysdkuikit.ext.drawable
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val button: RoundButton
    private val buttonTextView: TextView
    private val counter: View

    /**
     * The callback is read at click time, so it can be set or replaced at any point after
     * construction; while it is null, clicks do nothing.
     */
    var onButtonClicked: ((View) -> Unit)? = null

    fun setButtonText(buttonText: String) {
        this.buttonTextView.text = buttonText
    }

    fun setButtonDrawable(drawable: Drawable) {
        button.buttonDrawable = drawable
    }

    /**
     * Sets the caption and the icon together from resource ids, resolving the drawable through the
     * context's drawable extension.
     */
    fun setButtonText(@StringRes buttonText: Int, @DrawableRes drawableRes: Int) {
        buttonTextView.setText(buttonText)
        button.buttonDrawable = context.drawable(drawableRes)
    }

    fun setButtonColor(@ColorRes color: Int) {
        button.setRoundButtonColorId(color)
    }

    fun enableCounter(enable: Boolean) {
        counter extPaySdkViewSetVisible enable
    }

    init {
        inflate(context, R.layout.pay_sdk_uikit_round_button, this)

        button = findViewById(R.id.paySdkUIKitRoundButtonTop)
        buttonTextView = findViewById(R.id.paySdkUIKitTextViewBottom)
        counter = findViewById(R.id.paySdkUiKitCounter)
        // Inside these lambdas `this` is the enclosing PaySdkUIKitRoundButton, so both listeners
        // report the whole compound view.
        button.setOnClickListener {
            onButtonClicked?.invoke(this)
        }
        buttonTextView.setOnClickListener {
            onButtonClicked?.invoke(this)
        }
    }
}
