/*
 * Combines a design Button, a caption text view and a badge text view, inflated into this
 * ConstraintLayout. Setters change the caption and badge text, badge visibility, icons on either
 * side and the button type. Touches on the inner button are sent to this view's onTouchEvent. That
 * method shrinks the whole view on press, restores it on release or cancel, and always consumes
 * the event.
 */
package ru.telvolin.paysdkuikit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Button
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableLeft
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableRight
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.getInsetsDrawable
import ru.telvolin.paysdkuikit.ext.removeAllDrawables
import ru.telvolin.paysdkuikit.utils.scaleView

@SuppressLint("ClickableViewAccessibility")
class PaySdkUiKitButtonBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Fully qualified, but it is the same type as the imported Button.
     */
    private val button: ru.telvolin.design.Button
    private val buttonText: TextView
    private val badge: TextView

    fun setBadgeVisibility(isVisible: Boolean) {
        badge extPaySdkViewSetVisible isVisible
    }

    fun setButtonText(text: String) {
        buttonText.setText(text)
    }

    fun setBadgeText(text: String) {
        badge.setText(text)
    }

    // drawablePosition: 0 - left, 1 - right
    fun setButtonDrawable(@DrawableRes drawableResId: Int, drawablePosition: Int) {
        // The padding is the gap between icon and text: a left icon gets it as a right inset, and
        // a right icon as a left inset.
        val padding = context.dimenInt(R.dimen.pay_sdk_uikit_button_badge_drawable_padding)
        // Any position other than 0 or 1 falls into the empty else, leaving the current drawables
        // untouched.
        when (drawablePosition) {
            0 -> {
                buttonText extPaySdkSetDrawableLeft getInsetsDrawable(
                    drawableResId,
                    insetRight = padding
                )
            }

            1 -> {
                buttonText extPaySdkSetDrawableRight getInsetsDrawable(
                    drawableResId,
                    insetLeft = padding
                )
            }

            else -> {}
        }
    }

    // drawablePosition: 0 - left, 1 - right
    fun setBadgeDrawable(@DrawableRes drawableResId: Int, drawablePosition: Int) {
        // The badge uses its own padding dimension, separate from the caption's.
        val padding = context.dimenInt(R.dimen.pay_sdk_uikit_badge_drawable_padding)
        when (drawablePosition) {
            0 -> {
                badge extPaySdkSetDrawableLeft getInsetsDrawable(
                    drawableResId,
                    insetRight = padding
                )
            }

            1 -> {
                badge extPaySdkSetDrawableRight getInsetsDrawable(
                    drawableResId,
                    insetLeft = padding
                )
            }

            else -> {}
        }
    }

    /**
     * Clears drawables only from the caption; badge icons stay.
     */
    fun removeButtonIcon() {
        buttonText.removeAllDrawables()
    }

    fun setButtonType(buttonType: ButtonTypeState) {
        button.typeState = buttonType
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The super result is ignored, and returning true keeps this view receiving the rest of
        // the gesture.
        super.onTouchEvent(event)
        when (event.action) {
            // A press scales to 0.96 and a release or cancel scales back to 1.0; moves and other
            // actions leave the scale as it is.
            MotionEvent.ACTION_DOWN -> scaleView(this, 0.96f, null)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleView(this, 1.0f, null)
        }
        return true
    }

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_button_badge, this)
        button = findViewById(R.id.paySdkUiKitButtonBadgeContainer)
        buttonText = findViewById(R.id.paySdkUiKitButtonBadgeTextViewButtonText)
        badge = findViewById(R.id.paySdkUiKitButtonBadgeTextViewBadge)
        // The listener returns onTouchEvent's result, which is always true, so the inner button's
        // own onTouchEvent is skipped for these events.
        button.setOnTouchListener { _, event -> onTouchEvent(event) }
    }

    companion object

}
