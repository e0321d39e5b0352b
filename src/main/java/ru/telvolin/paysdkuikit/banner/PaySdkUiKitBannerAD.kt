/*
 * Custom ConstraintLayout that inflates its own child layout and paints a rounded background layer
 * before drawing the children. Property initializers and init blocks run in declaration order, so
 * inflation comes before the findViewById fields, the right-image target and the padding and
 * listener setup. dispatchDraw fills a rounded rect with backgroundPaint and, when isUseGradient
 * is set, draws the gradient over it. A background image instead goes into the View background
 * through a Glide target, and loading one switches the gradient off. updateMinHeight picks the
 * minimum height from which optional parts are in use.
 */
package ru.telvolin.paysdkuikit.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import ru.telvolin.design.Button
import ru.telvolin.design.IconButton
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.animation.HorizontalShakeAnimator
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.gradient.PaySdkUiKitGradient

/**
 * Ad banner with a title, an optional subtitle, close and action buttons, an optional right image
 * and a rounded background drawn from a color, a gradient or a loaded image.
 */
public class PaySdkUiKitBannerAD @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks replace the View background; because a View draws its background before
     * dispatchDraw, the rounded color and gradient layers paint over this image.
     */
    private val imageBgGlideTarget = BannerAdDrawableGlideTarget(
        onCompleteLoad = { background = it },
        onClear = { background = it }
    )

    private var isUseButton = false

    private var isUseRightImage = false

    private var isUseGradient = false

    /**
     * Used for both the color layer and the gradient layer.
     */
    private val cornersRadius: Float =
        context.dimen(R.dimen.pay_sdk_uikit_banner_ad_corner_radius)

    private val gradient = PaySdkUiKitGradient()

    private var rectF = RectF()

    /**
     * Transparent by default, so the color layer shows nothing until setBackgroundColor is called.
     */
    private var backgroundPaint: Paint = Paint().apply {
        color = Color.TRANSPARENT
    }

    // The layout must be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.pay_sdk_uikit_banner_ad, this)
    }

    private val textViewTitle: TextView =
        findViewById(R.id.paySdkUiKitBannerAdTextViewTitle)

    private val textViewSubtitle: TextView =
        findViewById(R.id.paySdkUiKitBannerAdTextViewSubtitle)

    private val buttonClose: IconButton =
        findViewById(R.id.paySdkUiKitBannerAdButtonClose)

    private val buttonAction: Button =
        findViewById(R.id.paySdkUiKitBannerAdButtonAction)

    private val imageViewRightImage: ImageView =
        findViewById(R.id.paySdkUiKitBannerAdImageViewRightImage)

    /**
     * Must be declared after imageViewRightImage, which it needs at construction.
     */
    private val rightImageGlideTarget = BannerAdHideableGlideTarget(imageViewRightImage)

    /**
     * Shakes the banner itself for 500 ms over two cycles.
     */
    private val horizontalShakeAnimator = HorizontalShakeAnimator(
        updatedView = this,
        duration = 500L,
        offset = context.dimen(R.dimen.pay_sdk_uikit_banned_ad_shake_offset),
        cycles = 2f
    )

    var onButtonCloseClick: (() -> Unit)? = null

    var onButtonActionClick: (() -> Unit)? = null

    init {
        setPadding(
            context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_vertical_padding),
            context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_horizontal_padding),
            context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_vertical_padding),
            context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_horizontal_padding)
        )
        maxHeight = context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_max_height)
        // The callbacks are read at click time, so they may be assigned after construction; a null
        // callback makes the click do nothing.
        buttonClose.setOnSingleClickListener {
            onButtonCloseClick?.invoke()
        }
        buttonAction.setOnSingleClickListener {
            onButtonActionClick?.invoke()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Rebuilt from the measured size on each draw, so the background follows size changes.
        val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        this.rectF = rectF
        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, backgroundPaint)
        if (isUseGradient) {
            // The gradient gets the full measured bounds with zero offsets on every draw, before
            // its paint is used.
            gradient.moveGradientFromStart(
                startX = 0,
                startY = 0,
                endX = measuredWidth,
                endY = measuredHeight,
                xOffset = 0.0f,
                yOffset = 0.0f
            )
            canvas.drawRoundRect(
                this.rectF,
                cornersRadius,
                cornersRadius,
                gradient.paint
            )
        }
        // Called last so the children are drawn over both background layers.
        super.dispatchDraw(canvas)
    }

    public fun setButtonCloseVisibility(isVisible: Boolean) {
        buttonClose.extPaySdkViewSetVisible(isVisible)
    }

    public fun setTitle(title: String) {
        textViewTitle.text = title
    }

    public fun setSubtitle(subtitle: String?) {
        // Null or empty hides the subtitle; null leaves the old text in place, while an empty
        // string replaces it.
        textViewSubtitle.extPaySdkViewSetVisible(!(subtitle.isNullOrEmpty()))
        subtitle?.let { textViewSubtitle.text = it }
    }

    public fun setTitleColor(colorString: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        textViewTitle.setTextColor(Color.parseColor(colorString))
    }

    public fun setSubtitleColor(colorString: String) {
        textViewSubtitle.setTextColor(Color.parseColor(colorString))
    }

    public fun setButtonText(text: String?) {
        // For example, null or "" hides the button and lets the minimum height drop to an image or
        // default size.
        isUseButton = !text.isNullOrEmpty()
        updateMinHeight()
        buttonAction.extPaySdkViewSetVisible(isUseButton)
        text?.let { buttonAction.text = it }
    }

    public fun loadRightImage(imageUrl: String?) {
        isUseRightImage = !imageUrl.isNullOrEmpty()
        updateMinHeight()
        imageViewRightImage.extPaySdkViewSetVisible(isUseRightImage)
        // A null URL skips loading; an empty URL hides the view but is still passed to Glide.
        imageUrl?.let {
            imageViewRightImage.run {
                Glide.with(this)
                    .load(it)
                    .centerInside()
                    .into(rightImageGlideTarget)
            }
        }
    }

    public fun loadBackgroundImage(imageUrl: String?) {
        // The gradient is switched off even when the URL is null, which leaves the current
        // background unchanged.
        isUseGradient = false
        imageUrl?.let {
            Glide.with(this)
                .load(it)
                .centerInside()
                .into(imageBgGlideTarget)
        }
    }

    public fun setBackgroundColor(colorString: String) {
        // Only the paint is changed, so the new color appears on the next draw of the view.
        backgroundPaint.color = Color.parseColor(colorString)
    }

    public fun setBackgroundGradient(
        colors: IntArray,
        positions: FloatArray?,
        mulStartX: Float,
        mulStartY: Float,
        mulEndX: Float,
        mulEndY: Float,
    ) {
        // The gradient is drawn over the backgroundPaint color layer, not in place of it.
        isUseGradient = true
        gradient.updateGradient(
            colors = colors,
            positions = positions,
            mulStartX = mulStartX,
            mulStartY = mulStartY,
            mulEndX = mulEndX,
            mulEndY = mulEndY
        )
    }

    private fun updateMinHeight() {
        // A button gives the large height whether or not there is an image; an image alone gives
        // the small-image height; neither gives the small default.
        val currentMinHeight = when {
            isUseButton -> context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_large_min_height)
            isUseRightImage && !isUseButton -> context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_small_image_min_height)
            else -> context.dimenInt(R.dimen.pay_sdk_uikit_banner_ad_small_default_min_height)
        }
        minHeight = currentMinHeight
    }
}
