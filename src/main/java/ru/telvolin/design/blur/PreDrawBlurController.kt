package ru.telvolin.design.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import kotlin.math.ceil

/**
 * Before every frame, draws [rootView] into a downscaled bitmap behind [blurView], blurs it with
 * [blurAlgorithm] and then draws the result under the view's own content.
 */
class PreDrawBlurController(
    private val blurView: View,
    private val rootView: ViewGroup,
    @ColorInt private val overlayColor: Int,
    private val blurAlgorithm: BlurAlgorithm,
) : BlurController {

    private var blurRadius = BlurController.DEFAULT_BLUR_RADIUS
    private var internalBitmap: Bitmap? = null
    private var internalCanvas: BlurViewCanvas? = null
    private val rootLocation = IntArray(2)
    private val blurViewLocation = IntArray(2)
    private var blurEnabled = true
    private var initialized = false
    private var frameClearDrawable: Drawable? = null

    private val drawListener = ViewTreeObserver.OnPreDrawListener {
        updateBlur()
        true
    }

    init {
        init(blurView.measuredWidth, blurView.measuredHeight)
    }

    private fun init(measuredWidth: Int, measuredHeight: Int) {
        setBlurAutoUpdate(true)
        val scaleFactor = blurAlgorithm.scaleFactor()
        val width = ceil(measuredWidth / scaleFactor).toInt()
        val height = ceil(measuredHeight / scaleFactor).toInt()
        if (width == 0 || height == 0) {
            // Nothing to draw until the view is laid out.
            blurView.setWillNotDraw(true)
            initialized = false
            return
        }
        blurView.setWillNotDraw(false)
        val bitmap = Bitmap.createBitmap(width, height, blurAlgorithm.getSupportedBitmapConfig())
        internalBitmap = bitmap
        internalCanvas = BlurViewCanvas(bitmap)
        initialized = true
        updateBlur()
    }

    private fun updateBlur() {
        val bitmap = internalBitmap ?: return
        val canvas = internalCanvas ?: return
        if (!blurEnabled || !initialized) return
        val clear = frameClearDrawable
        if (clear == null) {
            bitmap.eraseColor(Color.TRANSPARENT)
        } else {
            clear.draw(canvas)
        }
        canvas.save()
        setupInternalCanvasMatrix(bitmap, canvas)
        rootView.draw(canvas)
        canvas.restore()
        val blurred = blurAlgorithm.blur(bitmap, blurRadius)
        internalBitmap = blurred
        if (!blurAlgorithm.canModifyBitmap()) canvas.setBitmap(blurred)
    }

    private fun setupInternalCanvasMatrix(bitmap: Bitmap, canvas: Canvas) {
        rootView.getLocationOnScreen(rootLocation)
        blurView.getLocationOnScreen(blurViewLocation)
        val left = blurViewLocation[0] - rootLocation[0]
        val top = blurViewLocation[1] - rootLocation[1]
        val scaleFactorW = blurView.width.toFloat() / bitmap.width
        val scaleFactorH = blurView.height.toFloat() / bitmap.height
        canvas.translate(-left / scaleFactorW, -top / scaleFactorH)
        canvas.scale(1 / scaleFactorW, 1 / scaleFactorH)
    }

    override fun draw(canvas: Canvas): Boolean {
        val bitmap = internalBitmap
        if (!blurEnabled || !initialized || bitmap == null) return true
        // The root is being drawn into our own snapshot: the blurred view must stay out of it.
        if (canvas is BlurViewCanvas) return false
        val scaleFactorW = blurView.width.toFloat() / bitmap.width
        val scaleFactorH = blurView.height.toFloat() / bitmap.height
        canvas.save()
        canvas.scale(scaleFactorW, scaleFactorH)
        blurAlgorithm.render(canvas, bitmap)
        canvas.restore()
        if (overlayColor != Color.TRANSPARENT) canvas.drawColor(overlayColor)
        return true
    }

    override fun updateBlurViewSize() {
        init(blurView.measuredWidth, blurView.measuredHeight)
    }

    override fun destroy() {
        setBlurAutoUpdate(false)
        blurAlgorithm.destroy()
        initialized = false
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade = apply { blurRadius = radius }

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade =
        apply { this.frameClearDrawable = frameClearDrawable }

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = apply {
        rootView.viewTreeObserver.removeOnPreDrawListener(drawListener)
        if (enabled) rootView.viewTreeObserver.addOnPreDrawListener(drawListener)
    }

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade = apply {
        blurEnabled = enabled
        setBlurAutoUpdate(enabled)
        blurView.invalidate()
    }

    /**
     * Marks the canvas of the snapshot, so a blurred view skips drawing itself into it.
     */
    private class BlurViewCanvas(bitmap: Bitmap) : Canvas(bitmap)
}
