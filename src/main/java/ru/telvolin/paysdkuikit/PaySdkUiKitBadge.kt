/*
 * Draws a padded text badge that can optionally paint a rounded gradient behind its text.
 * enablePremiumBg only flips a flag, which onDraw reads on each pass. When the flag is set, onDraw
 * fits the rectangle and the gradient to the current measured size before painting, and then lets
 * the text view draw its text on top.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.gradient.PaySdkUiKitGradient

class PaySdkUiKitBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * There are four colours and four stop positions, one stop per colour, running from 0 to 1.
     */
    private val premiumGradient: PaySdkUiKitGradient = PaySdkUiKitGradient(
        intArrayOf(
            context.extPaySdkUIKitGetColor(R.color.pay_sdk_uikit_premium_gradient_part_1),
            context.extPaySdkUIKitGetColor(R.color.pay_sdk_uikit_premium_gradient_part_2),
            context.extPaySdkUIKitGetColor(R.color.pay_sdk_uikit_premium_gradient_part_3),
            context.extPaySdkUIKitGetColor(R.color.pay_sdk_uikit_premium_gradient_part_4)
        ),
        floatArrayOf(
            0f,
            0.2499f,
            0.4420f,
            1f
        ),
        0f,
        0f,
        1.5f,
        -1f
    )
    private val cornerRadius = context.dimen(R.dimen.pay_sdk_uikit_badge_corner_radius)
    private var rect = RectF()
    /**
     * Starts false, so by default only the normal view background appears.
     */
    private var isUsePremiumBg = false

    /**
     * The view background is drawn before onDraw, so when the premium flag is on, the gradient is
     * painted over this resource.
     */
    fun setBackground(@DrawableRes drawableResId: Int) {
        setBackgroundResource(drawableResId)
    }

    override fun onDraw(canvas: Canvas) {
        if (isUsePremiumBg) {
            // Recomputed on every draw so the shape follows size changes; for a 100 by 24 badge
            // the rect is 0,0,100,24 and the gradient's xOffset is -10.
            rect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            premiumGradient.moveGradientFromCenter(
                startX = 0,
                startY = 0,
                endX = measuredWidth,
                endY = measuredHeight,
                xOffset = -measuredWidth * 0.1f,
                yOffset = 0f
            )
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, premiumGradient.paint)
        }
        // Called after the gradient so the text is painted on top of it rather than hidden under
        // it.
        super.onDraw(canvas)
    }

    fun enablePremiumBg(isEnable: Boolean) {
        // Only stores the flag, so the change shows on the next time the view is drawn.
        isUsePremiumBg = isEnable
    }

    init {
        // Padding is set once at construction: the same horizontal dimension goes on both sides,
        // and the same vertical dimension on top and bottom.
        setPadding(
            context.dimenInt(R.dimen.pay_sdk_uikit_badge_horizontal_padding),
            context.dimenInt(R.dimen.pay_sdk_uikit_badge_vertical_padding),
            context.dimenInt(R.dimen.pay_sdk_uikit_badge_horizontal_padding),
            context.dimenInt(R.dimen.pay_sdk_uikit_badge_vertical_padding)
        )
    }
}
