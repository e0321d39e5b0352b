/*
 * Provides a card whose background color, outline and optional live blur all follow a single
 * background state, and which shrinks slightly while pressed. The state comes from an XML
 * attribute at construction or from the backgroundState setter, and every assignment reruns
 * setCardBackground. In the BLURRED state a PreDrawBlurController replaces the no-op one, and
 * draw, size changes and attach or detach are forwarded to whichever controller is current. The
 * state is saved as its ordinal in a CardSavedState.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ru.telvolin.design.blur.BlurAlgorithm
import ru.telvolin.design.blur.BlurController
import ru.telvolin.design.blur.BlurViewFacade
import ru.telvolin.design.blur.NoOpController
import ru.telvolin.design.blur.PreDrawBlurController
import ru.telvolin.design.blur.RenderScriptBlur
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.card.R

open class Card : CardView {

    /**
     * Starts as a no-op so the forwarding calls are harmless until the BLURRED state installs a
     * real controller.
     */
    private var blurController: BlurController = NoOpController()

    var backgroundState: CardBackgroundState = CardBackgroundState.WHITE
        set(value) {
            field = value
            setCardBackground()
        }

    open var cardBackgroundState: CardBackgroundState
        get() = this.backgroundState
        set(value) {
            backgroundState = value
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.Card).apply {
            try {
                // A missing attribute keeps the default WHITE, and an unknown integer also maps to
                // WHITE.
                backgroundState = getInteger(R.styleable.Card_cardBackgroundState, backgroundState.ordinal).run {
                    CardBackgroundState.valueOf(this)
                }
            } finally {
                recycle()
            }
        }
        setCardParams()
        setCardBackground()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored and true is always returned, so the card consumes every
        // touch sequence: 0.96 scale on press, back to 1.0 on release or cancel.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN ->
                scaleView(this, 0.96f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                scaleView(this, 1.0f)
        }

        return true
    }

    override fun draw(canvas: Canvas) {
        // The controller decides whether normal drawing runs; a false result skips super.draw
        // entirely.
        if (blurController.draw(canvas)) {
            super.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blurController.updateBlurViewSize()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Auto update is switched on only in a hardware-accelerated window; otherwise an error is
        // logged and auto update is left off.
        if (!isHardwareAccelerated) {
            Log.e(TAG, "BlurView can't be used in not hardware-accelerated window!")
        } else {
            blurController.setBlurAutoUpdate(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurController.setBlurAutoUpdate(false)
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is CardSavedState) {
            // The superclass receives its nested state first, then the stored ordinal is mapped
            // back, and that assignment repaints the card.
            super.onRestoreInstanceState(savedState.superState)
            backgroundState = CardBackgroundState.valueOf(savedState.backgroundState)
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = CardSavedState(super.onSaveInstanceState())
        savedState.backgroundState = backgroundState.ordinal
        return savedState
    }

    private fun setCardParams() {
        radius = resources.getDimensionPixelOffset(R.dimen.mts_card_default_corner_radius).toFloat()
        setClipToOutline(true)
        cardElevation = resources.getDimensionPixelOffset(R.dimen.mts_card_default_corner_radius).toFloat()
    }

    private fun setCardBackground() {
        val contentBackgroundColor = when (backgroundState) {
            CardBackgroundState.WHITE_NO_SHADOW, CardBackgroundState.WHITE -> ContextCompat.getColor(context, R.color.background_primary_elevated)
            CardBackgroundState.INVERTED -> ContextCompat.getColor(context, R.color.background_inverted)
            CardBackgroundState.GREY -> ContextCompat.getColor(context, R.color.background_secondary)
            CardBackgroundState.BLURRED -> Color.TRANSPARENT
        }
        setCardBackgroundColor(contentBackgroundColor)

        // Only WHITE gets a custom half-alpha outline sized from the current radius. BLURRED uses
        // the background outline with clipping, and every other state gets no outline.
        val whiteShadow = if (backgroundState == CardBackgroundState.WHITE) {
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                    outline.alpha = 0.5f
                }
            }
        } else if (backgroundState == CardBackgroundState.BLURRED) {
            this.clipToOutline = true
            ViewOutlineProvider.BACKGROUND
        } else {
            null
        }

        this.outlineProvider = whiteShadow
        // Setup runs before enabling so the new controller receives the enable call; in any other
        // state the current controller is disabled.
        val isEnabled = backgroundState == CardBackgroundState.BLURRED
        if (isEnabled) setupAndRunBlur()
        this.setBlurEnabled(isEnabled)
    }

    private fun setBlurEnabled(enabled: Boolean) = blurController.setBlurEnabled(enabled)

    private fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        // Releases the previous controller before replacing it, since BLURRED can be assigned more
        // than once.
        blurController.destroy()
        val controller = PreDrawBlurController(
            this,
            rootView,
            ContextCompat.getColor(context, R.color.control_blur),
            algorithm
        )
        blurController = controller

        return controller
    }

    private fun setupAndRunBlur() {
        // Without an Activity behind the context, setup is skipped and the existing controller
        // stays in place.
        val activity = context?.getActivity() ?: return
        val rootView = activity.window
            .decorView
            .findViewById<View>(android.R.id.content) as ViewGroup

        val windowBackground = activity.window.decorView.background
        setupWith(rootView, RenderScriptBlur(activity))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(25f)
        setBlurEnabled(true)
    }

    private fun scaleView(view: View, scale: Float) {
        // Animates scaleX and scaleY together over 200 ms from their current values, so a release
        // during the press animation reverses from wherever it reached.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", scale)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", scale)

        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            this.duration = 200L
        }

        objectAnimator.start()
    }

    companion object {
        private val TAG = Card::class.java.simpleName
    }
}
