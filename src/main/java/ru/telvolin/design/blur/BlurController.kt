package ru.telvolin.design.blur

import android.graphics.Canvas

/**
 * Draws a blurred copy of what lies behind a view.
 */
interface BlurController : BlurViewFacade {
    /**
     * Draws the blurred content on [canvas]; false means the view itself must not draw there.
     */
    fun draw(canvas: Canvas): Boolean

    fun updateBlurViewSize()

    fun destroy()

    companion object {
        const val DEFAULT_SCALE_FACTOR = 6f
        const val DEFAULT_BLUR_RADIUS = 16f
    }
}
