/*
 * A compound view that inflates a message layout and shows one text view with optional left or
 * right drawables and clickable links. Text can be set from a String, a string resource or a
 * Spanned; only the Spanned setter strips link underlines. Once any link is clicked, the movement
 * method callback recolours the links to a visited colour. showCommissionBanner switches between a
 * centred layout and a vertically centred banner layout with the primary link colour.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableResLeft
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableResRight
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkUiKitSetLinkColor
import ru.telvolin.paysdkuikit.ext.removeUnderlineFromLink
import ru.telvolin.paysdkuikit.utils.ClickableLinkMovementMethod

class PaySdkUIKitMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The only child the view changes; every setter and the banner switch act on it.
     */
    private val textView: TextView

    var onButtonClicked: ((View) -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_message_view, this)

        textView = findViewById(R.id.paySdkUIKitMessageViewText)

        // This movement method makes link spans in the text react to taps; any link click
        // recolours all links in this text view, not just the tapped one.
        textView.movementMethod = ClickableLinkMovementMethod(
            onLinkClick = {
                textView.extPaySdkUiKitSetLinkColor(R.color.pay_sdk_ui_kit_mts_pay_text_visited_link)
            }
        )
    }

    fun setButtonText(text: String) {
        textView.text = text
    }

    fun setButtonText(@StringRes textRes: Int) {
        textView.setText(textRes)
    }

    fun setButtonText(text: Spanned) {
        textView.text = text
        // Underlines can only be removed after the spans are in the text view, so this follows the
        // assignment; the String and resource setters skip this step.
        textView.removeUnderlineFromLink()
    }

    fun setDrawableLeft(@DrawableRes drawableRes: Int) {
        textView.extPaySdkSetDrawableResLeft(drawableRes)
    }

    fun setDrawableRight(@DrawableRes drawableRes: Int) {
        textView.extPaySdkSetDrawableResRight(drawableRes)
    }

    /**
     * Show / hide banner view
     */
    fun showCommissionBanner(isShow: Boolean) {
        // Set banner settings for text
        if (isShow) {
            textView.gravity = Gravity.CENTER_VERTICAL
            // In banner mode links get the primary link colour; hiding the banner only resets
            // gravity and leaves the link colour as it was.
            textView.setLinkTextColor(
                context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_primary_link
                )
            )
        } else {
            textView.gravity = Gravity.CENTER
        }
    }
}
