package ru.telvolin.design.blur

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * A controller that blurs nothing and lets the view draw as usual.
 */
class NoOpController : BlurController {
    override fun draw(canvas: Canvas): Boolean = true

    override fun updateBlurViewSize() = Unit

    override fun destroy() = Unit

    override fun setBlurRadius(radius: Float): BlurViewFacade = this

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade = this

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade = this
}
