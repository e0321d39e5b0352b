/*
 * Shows a text bubble with a tinted arrow in a PopupWindow next to an anchor view, with colors,
 * corner radius, text and preferred side read from a Builder. The constructor measures the anchor
 * and screen right away and builds the content: a FrameLayout holding the text view and the arrow
 * image, plus four size limits, one for each side of the anchor. show() first places the popup as
 * a plain drop-down. A one-shot global layout listener then moves it to its final spot, and can
 * switch it to another side of the anchor once the text's measured size is known. Dismissal,
 * whether called directly, caused by the anchor detaching or done by PopupWindow itself, always
 * unregisters the detach listener and forwards to the builder's dismiss listener.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import kotlin.math.min

import ru.telvolin.design.tooltip.R

/**
 * Built only through Builder.build(), so every field below is derived from a fully populated
 * Builder.
 */
open class Tooltip private constructor(
    val builder: Builder,
) {

    /**
     * Mutable because getContentView may halve it once. All later bounds, in both the constraints
     * and the placement math, use the halved value.
     */
    private var screenPadding =
        builder.context.resources.getDimension(R.dimen.tooltip_default_screen_padding).toInt()
    private val tooltipMarginFromAnchor =
        builder.context.resources.getDimension(R.dimen.tooltip_margin_from_anchor)

    /**
     * Filled once in getContentView with exactly one entry per side (LEFT, TOP, RIGHT, BOTTOM).
     * switchSectorIfNeed looks entries up with first() and relies on all four being present.
     */
    private val textViewConstraints: MutableList<GravityConstraint> = mutableListOf()

    private val anchorView: View = builder.anchorView
    private var onClickListener: View.OnClickListener? = builder.onClickListener
    private var onDismissListener: PopupWindow.OnDismissListener? = builder.onDismissListener

    private val popupWindow = PopupWindow(builder.context)

    private lateinit var arrowView: ImageView
    private lateinit var textView: TextView
    private lateinit var contentView: FrameLayout

    /**
     * Decides both which arrow drawable is used and which branch of calculateLocationWithUpdates
     * places the popup. It is first set from the anchor position or forced gravity, and may be
     * reassigned after layout.
     */
    private lateinit var tooltipSector: TooltipSector

    /**
     * Runs after the popup's content has been laid out, when the text and arrow sizes are real. It
     * unregisters itself first, so the repositioning below, which triggers another layout, does
     * not loop.
     */
    private val locationLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val location = calculateLocationWithUpdates()
            // Clipping stays off for the initial drop-down show and is switched on only together
            // with the computed position.
            popupWindow.isClippingEnabled = true
            popupWindow.update(
                location.x.toInt(),
                location.y.toInt(),
                popupWindow.width,
                popupWindow.height,
            )
        }
    }

    private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // do nothing
        }

        // If the anchor leaves the window, the tooltip would point at nothing, so it is dismissed.
        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }
    }

    init {
        popupWindow.apply {
            isClippingEnabled = false
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            contentView = getContentView(builder)
            // A non-null background drawable is set alongside isOutsideTouchable, so touches
            // outside the popup close it.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            // Every dismissal path ends here, so this is the single place where the attach
            // listener is removed.
            setOnDismissListener {
                anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
                onDismissListener?.onDismiss()
            }
        }
    }

    /**
     * Order matters here. screenPadding must be final before the constraints are computed, and
     * tooltipSector must be set before setupArrowView picks its drawable. The anchor rect is taken
     * at build time, not at show time.
     */
    private fun getContentView(builder: Builder): View {
        contentView = FrameLayout(builder.context)
        contentView.layoutParams = ViewGroup.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )

        val anchorViewRect = with(TooltipUtils) { anchorView.calculateRectInWindow() }
        val screenSize = with(TooltipUtils) { builder.context.getScreenSizeIncludingTopBottomBar() }
        val fullScreenWidth = screenSize.width
        val fullScreenHeight = screenSize.height

        // Корректировка screenPadding на случай, когда anchorView находится близко к краю
        when {
            // Integer halving. For example, with screenPadding 32, screen width 1080 and
            // arrowMajorSize 90, an anchor centred at x 1050 gives 1050 + 45 > 1048, so the
            // padding becomes 16. At most one branch runs.
            anchorViewRect.centerX() + arrowMajorSize / 2 > fullScreenWidth - screenPadding -> screenPadding /= 2
            anchorViewRect.centerX() - arrowMajorSize / 2 < screenPadding -> screenPadding /= 2
        }

        calculateTextViewConstraints(anchorViewRect, fullScreenWidth, fullScreenHeight)
        calculateTooltipSector(anchorViewRect, fullScreenWidth, fullScreenHeight)

        setupTextView()
        setupArrowView()

        contentView.apply {
            addView(textView)
            addView(arrowView)
        }

        return contentView
    }

    /**
     * TooltipSector.valueOf receives the anchor centre as fractions of the screen size. For
     * example, centre (540, 1800) on a 1080×2000 screen gives (0.5, 0.9).
     */
    private fun calculateTooltipSector(anchorViewRect: RectF, fullScreenWidth: Int, fullScreenHeight: Int) {
        val anchorCenterPoint =
            PointF(anchorViewRect.centerX(), anchorViewRect.centerY())
        tooltipSector =
            TooltipSector.valueOf(anchorCenterPoint.x / fullScreenWidth, anchorCenterPoint.y / fullScreenHeight)

        if (builder.gravity == TooltipGravity.NO) return

        // The side names are inverted on purpose: a tooltip forced to appear above the anchor uses
        // a BOTTOM_* sector, and one to the right uses a *_LEFT sector.
        // calculateLocationWithUpdates follows the same mapping.
        tooltipSector = when (builder.gravity) {
            TooltipGravity.TOP -> TooltipSector.BOTTOM_CENTER
            TooltipGravity.RIGHT -> TooltipSector.MIDDLE_MIDDLE_LEFT
            TooltipGravity.BOTTOM -> TooltipSector.TOP_CENTER
            TooltipGravity.LEFT -> TooltipSector.MIDDLE_MIDDLE_RIGHT
            else -> tooltipSector
        }
    }

    /**
     * Each limit is the space available on that side of the anchor, minus padding and the arrow
     * depth. For LEFT/RIGHT, the height limit is twice the smaller distance from the anchor centre
     * to the top or to the bottom (less the navigation bar), so a vertically centred bubble fits.
     * For example, height 2000, padding 32, centreY 300 and nav bar 100 give min(1936, 3200, 600)
     * = 600.
     */
    private fun calculateTextViewConstraints(anchorViewRect: RectF, fullScreenWidth: Int, fullScreenHeight: Int) {
        textViewConstraints.addAll(
            listOf(
                GravityConstraint(
                    gravity = Gravity.LEFT,
                    maxWidth = (anchorViewRect.left - screenPadding - arrowMinorSize).toInt(),
                    maxHeight = min(
                        fullScreenHeight - 2 * screenPadding,
                        min(
                            (fullScreenHeight - anchorViewRect.centerY() - with(TooltipUtils) { builder.context.getSoftNavigationBarSize() }).toInt() * 2,
                            anchorViewRect.centerY().toInt() * 2,
                        ),
                    ),
                ),
                GravityConstraint(
                    gravity = Gravity.TOP,
                    maxWidth = fullScreenWidth - 2 * screenPadding,
                    maxHeight = (anchorViewRect.top - screenPadding - arrowMinorSize - toolbarHeight).toInt(),
                ),
                GravityConstraint(
                    gravity = Gravity.RIGHT,
                    maxWidth = (fullScreenWidth - screenPadding - arrowMinorSize - anchorViewRect.right).toInt(),
                    maxHeight = min(
                        fullScreenHeight - 2 * screenPadding,
                        min(
                            (fullScreenHeight - anchorViewRect.centerY() - with(TooltipUtils) { builder.context.getSoftNavigationBarSize() }).toInt() * 2,
                            anchorViewRect.centerY().toInt() * 2,
                        ),
                    ),
                ),
                GravityConstraint(
                    gravity = Gravity.BOTTOM,
                    maxWidth = fullScreenWidth - 2 * screenPadding,
                    maxHeight = (
                        fullScreenHeight - anchorViewRect.bottom - arrowMinorSize
                            - screenPadding - with(TooltipUtils) { builder.context.getSoftNavigationBarSize() }
                        ).toInt(),
                ),
            ),
        )
    }

    /**
     * The drawable is mutated before tinting so the tint does not change other users of the same
     * resource.
     */
    private fun setupArrowView() {
        arrowView = ImageView(builder.context)
        val arrowDrawable =
            ContextCompat.getDrawable(
                builder.context,
                tooltipSector.getArrowRes(),
            )?.mutate()?.apply {
                setTint(builder.backgroundColor)
            }

        arrowView.setImageDrawable(arrowDrawable)
    }

    private fun setupTextView() {
        textView = TextView(builder.context).apply {
            TextViewCompat.setTextAppearance(this, R.style.MTS_Typography2_P4_RegularCompact)
            text = builder.text
            setTextColor(builder.textColor)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0f,
            ).apply {
                gravity = Gravity.CENTER
            }
            ViewCompat.setBackground(
                this,
                GradientDrawable().apply {
                    setTint(builder.backgroundColor)
                    cornerRadius = builder.cornerRadius
                },
            )
            setPadding(
                builder.context.resources.getDimension(R.dimen.tooltip_text_horizontal_padding).toInt(),
                builder.context.resources.getDimension(R.dimen.tooltip_text_vertical_padding).toInt(),
                builder.context.resources.getDimension(R.dimen.tooltip_text_horizontal_padding).toInt(),
                builder.context.resources.getDimension(R.dimen.tooltip_text_vertical_padding).toInt(),
            )
        }
    }

    /**
     * Precondition: textView has been measured, because it is called only from the layout
     * listener. While the text exceeds the current side's limits, it tries another side on the
     * same axis first, then the first remaining one. For example, TOP fails, then BOTTOM is tried,
     * then RIGHT, then LEFT. If none fit, the last side tried is kept.
     */
    private fun switchSectorIfNeed() {
        var currentGravity = tooltipSector.getGravity()
        var constraint = textViewConstraints.first { it.gravity == currentGravity }

        // first: whether the tooltip is placed above or below the anchor
        val sectorsToTry = mutableListOf(
            true to Gravity.TOP,
            true to Gravity.BOTTOM,
            false to Gravity.RIGHT,
            false to Gravity.LEFT,
        )
        // The axis is fixed from the starting side and is not updated after a switch. So once the
        // same-axis alternative is used up, the fallback is the list order.
        val isVertical = sectorsToTry.first { it.second == currentGravity }.first

        sectorsToTry.removeAll { it.second == currentGravity }

        var isSectorSwitched = false

        while (textView.width > constraint.maxWidth
            || textView.height > constraint.maxHeight
        ) {
            // All three alternatives are exhausted, so the loop stops rather than spinning.
            if (sectorsToTry.isEmpty()) break

            val chosenSector =
                sectorsToTry.firstOrNull {
                    it.first == isVertical
                } ?: sectorsToTry.first()

            currentGravity = chosenSector.second
            constraint = textViewConstraints.first { it.gravity == currentGravity }

            // Same side-to-sector mapping as calculateTooltipSector. Any other gravity falls back
            // to the centre sector.
            tooltipSector = when (currentGravity) {
                Gravity.TOP -> TooltipSector.BOTTOM_CENTER
                Gravity.RIGHT -> TooltipSector.MIDDLE_MIDDLE_LEFT
                Gravity.BOTTOM -> TooltipSector.TOP_CENTER
                Gravity.LEFT -> TooltipSector.MIDDLE_MIDDLE_RIGHT
                else -> TooltipSector.MIDDLE_MIDDLE_CENTER
            }

            isSectorSwitched = true

            sectorsToTry.remove(chosenSector)
        }

        // The arrow drawable depends on the sector, so it is reloaded and retinted only when the
        // sector changed.
        if (isSectorSwitched) {
            arrowView.setImageDrawable(
                ContextCompat.getDrawable(
                    builder.context,

                    tooltipSector.getArrowRes(
                    ),
                )?.mutate()?.apply {
                    setTint(builder.backgroundColor)
                },
            )
        }
    }

    /**
     * The actual showing is posted so it runs after the anchor's pending layout. The listeners are
     * registered before that, so the first layout of the popup is caught.
     */
    fun show() {
        if (isVisible()) return
        contentView.viewTreeObserver.addOnGlobalLayoutListener(locationLayoutListener)
        anchorView.addOnAttachStateChangeListener(attachStateChangeListener)
        anchorView.post {
            if (anchorView.isShown) {
                popupWindow.showAsDropDown(anchorView)
                popupWindow.contentView.announceForAccessibility(builder.text)
            } else {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(locationLayoutListener)
                anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
                Log.e("TOOLTIP_TAG", "Тултип не может быть показан")
            }
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Computes the popup's window position and, as side effects, sets textView.maxWidth and the
     * text and arrow margins and gravity inside the FrameLayout. Which of these it changes depends
     * on the sector.
     */
    private fun calculateLocationWithUpdates(): PointF {
        val location = PointF()
        val anchorViewRect = with(TooltipUtils) { anchorView.calculateRectInWindow() }
        val anchorViewCenterPoint =
            PointF(anchorViewRect.centerX(), anchorViewRect.centerY())

        val arrowLayoutParams = arrowView.layoutParams as FrameLayout.LayoutParams

        val textLayoutParams = textView.layoutParams as FrameLayout.LayoutParams

        val fullScreenWidth = with(TooltipUtils) { builder.context.getScreenSizeIncludingTopBottomBar() }.width

        // Automatic side switching applies only when a side was explicitly requested.
        if (builder.gravity != TooltipGravity.NO) switchSectorIfNeed()

        val rightBound = fullScreenWidth - screenPadding

        when (tooltipSector) {
            // These sectors put the tooltip to the right of the anchor, with the arrow on the
            // text's left side.
            TooltipSector.MIDDLE_TOP_LEFT, TooltipSector.MIDDLE_MIDDLE_LEFT,
            TooltipSector.MIDDLE_BOTTOM_LEFT,
            -> {
                location.x = anchorViewRect.left + anchorViewRect.width() + tooltipMarginFromAnchor
                location.y = when (tooltipSector) {
                    // The arrow's top is aligned with the anchor's top, offset by half of the
                    // height difference between the arrow and the anchor.
                    TooltipSector.MIDDLE_TOP_LEFT -> anchorViewRect.top - (arrowView.height - anchorView.height) / 2
                    TooltipSector.MIDDLE_MIDDLE_LEFT -> anchorViewCenterPoint.y - contentView.height / 2f
                    else ->
                        (anchorViewRect.top + anchorViewRect.height()) - contentView.height +
                            (arrowView.height - anchorView.height) / 2
                }
                val availableWidth = fullScreenWidth - screenPadding - tooltipMarginFromAnchor - location.x
                val maxWidth = availableWidth.toInt() - arrowMinorSize
                // The text is shifted right by the arrow depth, leaving room for the arrow at the
                // FrameLayout's left edge.
                textLayoutParams.leftMargin = arrowMinorSize
                textView.maxWidth = maxWidth
                arrowLayoutParams.gravity = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_LEFT -> Gravity.TOP
                    TooltipSector.MIDDLE_MIDDLE_LEFT -> Gravity.CENTER_VERTICAL
                    else -> Gravity.BOTTOM
                }
            }

            // These sectors put the tooltip to the left of the anchor, with the arrow after the
            // text.
            TooltipSector.MIDDLE_TOP_RIGHT, TooltipSector.MIDDLE_MIDDLE_RIGHT,
            TooltipSector.MIDDLE_BOTTOM_RIGHT,
            -> {
                var isCrossingScreenPadding = true
                location.x =
                    (anchorViewRect.left - textView.width - arrowMinorSize - tooltipMarginFromAnchor).let {
                        // If the bubble would cross the left padding or reach the right bound, it
                        // is pinned at screenPadding. The flag then makes the arrow sit after the
                        // shrunk maximum width instead of the current text width.
                        if (it <= screenPadding || it + textView.width >= rightBound) {
                            screenPadding.toFloat()
                        } else {
                            isCrossingScreenPadding = false
                            it
                        }
                    }

                location.y = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_RIGHT -> anchorViewRect.top - (arrowView.height - anchorView.height) / 2
                    TooltipSector.MIDDLE_MIDDLE_RIGHT -> anchorViewCenterPoint.y - contentView.height / 2f
                    else ->
                        (anchorViewRect.top + anchorViewRect.height()) - contentView.height +
                            (arrowView.height - anchorView.height) / 2
                }

                // This is the width between the pinned or computed x and the anchor, after the
                // margin and the arrow.
                val maxWidth =
                    (anchorViewRect.left - location.x - tooltipMarginFromAnchor).toInt() - arrowMinorSize

                arrowLayoutParams.leftMargin =
                    if (isCrossingScreenPadding) maxWidth else textView.width

                textView.maxWidth = maxWidth

                arrowLayoutParams.gravity = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_RIGHT -> Gravity.TOP
                    TooltipSector.MIDDLE_MIDDLE_RIGHT -> Gravity.CENTER_VERTICAL
                    else -> Gravity.BOTTOM
                }
            }

            // These sectors place the tooltip above or below the anchor, horizontally centred on
            // it but clamped into [screenPadding, rightBound].
            TooltipSector.TOP_LEFT, TooltipSector.TOP_CENTER, TooltipSector.TOP_RIGHT,
            TooltipSector.BOTTOM_LEFT, TooltipSector.BOTTOM_CENTER, TooltipSector.BOTTOM_RIGHT,
            TooltipSector.MIDDLE_TOP_CENTER, TooltipSector.MIDDLE_MIDDLE_CENTER,
            TooltipSector.MIDDLE_BOTTOM_CENTER,
            -> {
                // Example: anchor centre 100 with content width 400 gives -100, which is clamped
                // to screenPadding. A bubble too wide for the right side is shifted left, but
                // never past screenPadding.
                location.x = (anchorViewCenterPoint.x - contentView.width / 2).let {
                    if (it <= screenPadding) {
                        screenPadding.toFloat()
                    } else if (it + textView.width >= rightBound) {
                        val newX = rightBound - textView.width.toFloat()
                        if (newX <= screenPadding) {
                            screenPadding.toFloat()
                        } else newX
                    } else it
                }

                location.y = if (listOf(
                        TooltipSector.TOP_LEFT, TooltipSector.TOP_CENTER, TooltipSector.TOP_RIGHT,
                    ).contains(tooltipSector)
                ) {
                    // The tooltip goes below the anchor: the arrow stays at the top of the frame
                    // and the text is pushed down by the arrow depth.
                    textLayoutParams.topMargin = arrowMinorSize
                    anchorViewRect.bottom + tooltipMarginFromAnchor
                } else {
                    // The tooltip goes above the anchor: the arrow is placed under the text.
                    arrowLayoutParams.topMargin = textView.height
                    anchorViewRect.top - contentView.height - arrowMinorSize - tooltipMarginFromAnchor
                }

                textView.maxWidth =
                    (fullScreenWidth - screenPadding - location.x).toInt()
                // This centres an arrow of width arrowMajorSize over the anchor, relative to the
                // popup's x. For example, anchor left 500, x 300, arrowMajorSize 90 and anchor
                // width 40 give 200 − 25 = 175.
                val arrowViewLeftMargin =
                    (anchorViewRect.left - location.x - (arrowMajorSize - anchorView.width) / 2).toInt()
                arrowLayoutParams.leftMargin = arrowViewLeftMargin
            }

            else -> {}
        }
        // The params are reassigned so the changed margins and gravity are applied to the arrow
        // view.
        arrowView.layoutParams = arrowLayoutParams
        return location
    }

    fun isVisible() = popupWindow.isShowing == true

    /**
     * Reads defaults from the Tooltip styleable through the style resId, which is 0 for the public
     * constructor. The setters below then override the text and gravity.
     */
    class Builder private constructor(anchorView: View, @StyleRes resId: Int) {
        lateinit var anchorView: View

        @ColorInt
        var backgroundColor: Int = 0
            private set

        lateinit var context: Context

        var cornerRadius: Float = 0f
            private set

        var onClickListener: View.OnClickListener? = null
            private set

        var onDismissListener: PopupWindow.OnDismissListener? = null
            private set

        var text: CharSequence? = null
            private set

        @ColorInt
        var textColor: Int = 0
            private set

        var gravity: TooltipGravity = TooltipGravity.NO
            private set

        init {
            init(anchorView.context, anchorView, resId)
        }

        constructor(anchorView: View) : this(anchorView, 0)

        private fun init(context: Context, anchorView: View, @StyleRes resId: Int) {
            val array = context.obtainStyledAttributes(resId, R.styleable.Tooltip)
            this.context = context
            this.anchorView = anchorView
            backgroundColor = array.getColor(
                R.styleable.Tooltip_backgroundСolor,
                ContextCompat.getColor(context, R.color.background_inverted),
            )
            cornerRadius = array.getDimension(
                R.styleable.Tooltip_cornerRadius,
                context.resources.getDimension(R.dimen.tooltip_corners_default),
            )
            text = array.getString(R.styleable.Tooltip_text)
            textColor = array.getColor(
                R.styleable.Tooltip_textColor,
                ContextCompat.getColor(context, R.color.text_inverted),
            )
            // The anchorGravity attribute is read as an integer, with 0 when absent, and converted
            // by TooltipGravity.valueOf.
            gravity = TooltipGravity.valueOf(array.getInteger(R.styleable.Tooltip_anchorGravity, 0))
            // The TypedArray is recycled only after every attribute has been read from it.
            array.recycle()
        }

        /**
         * Building creates the content view immediately, so the anchor should already be laid out
         * when build() is called.
         */
        fun build(): Tooltip = Tooltip(this)

        fun setGravity(gravity: TooltipGravity): Builder {
            this.gravity = gravity
            return this
        }

        fun setText(text: CharSequence?): Builder {
            this.text = text
            return this
        }
    }

    companion object {
        /**
         * arrowMinorSize is the gap reserved between the text and the anchor for the arrow.
         * arrowMajorSize is used as the arrow's width when centring it and when adjusting the
         * padding. toolbarHeight is subtracted from the space above the anchor.
         */
        private val arrowMinorSize = with(TooltipUtils) { 8.toDp }
        private val arrowMajorSize = with(TooltipUtils) { 36.toDp }
        private val toolbarHeight = with(TooltipUtils) { 56.toDp }
    }

}
