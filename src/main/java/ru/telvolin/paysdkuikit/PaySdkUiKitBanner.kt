/*
 * Shows a banner with a title, a body and an optional action button, all inflated into this
 * ConstraintLayout. Each property reads and writes its child view directly, so the views are the
 * only state. Setting buttonText to null hides the button; any other value sets its text and shows
 * it.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.show

class PaySdkUiKitBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val textViewTitle: TextView
    private val textViewBody: TextView
    private val buttonAction: Button

    var title: String
        get() {
            // The text is converted to a String, so an empty view yields an empty string rather
            // than null.
            return textViewTitle.text.toString()
        }
        set(value) {
            textViewTitle.text = value
        }

    var body: String
        get() {
            return textViewBody.text.toString()
        }
        set(value) {
            textViewBody.text = value
        }

    var buttonText: String?
        get() {
            // The text is read even while the button is hidden, so after a null assignment this
            // still returns the previous text.
            return buttonAction.text
        }
        set(value) {
            // Null hides the button and leaves its old text unchanged; the return skips the text
            // update and show().
            if (value == null) {
                buttonAction.hide()
                return
            }
            buttonAction.text = value
            buttonAction.show()
        }

    var onActionButtonClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_banner, this)
        textViewTitle = findViewById(R.id.paySdkUiKitBannerTextViewTitle)
        textViewBody = findViewById(R.id.paySdkUiKitBannerTextViewBody)
        buttonAction = findViewById(R.id.paySdkUiKitBannerButtonAction)

        // The callback is read at click time; while it is null, the click does nothing.
        buttonAction.setOnSingleClickListener {
            onActionButtonClick?.invoke()
        }
    }
}
