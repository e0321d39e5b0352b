package ru.telvolin.design.blur

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * A FrameLayout that can draw a live blur of the content behind it; it draws as a plain
 * FrameLayout until [setupWith] is called.
 */
open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurController: BlurController = NoOpController()

    @ColorInt
    private var overlayColor: Int = Color.TRANSPARENT

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyleAttr, 0).apply {
            try {
                overlayColor = getColor(R.styleable.BlurView_blurOverlayColor, Color.TRANSPARENT)
            } finally {
                recycle()
            }
        }
    }

    override fun draw(canvas: Canvas) {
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

    /**
     * Starts blurring [rootView] behind this view with [algorithm]; a previous setup is destroyed.
     */
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        blurController.destroy()
        val controller = PreDrawBlurController(this, rootView, overlayColor, algorithm)
        blurController = controller
        return controller
    }

    fun setBlurRadius(radius: Float): BlurViewFacade = blurController.setBlurRadius(radius)

    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = blurController.setBlurAutoUpdate(enabled)

    fun setBlurEnabled(enabled: Boolean): BlurViewFacade = blurController.setBlurEnabled(enabled)

    private companion object {
        val TAG: String = BlurView::class.java.simpleName
    }
}
