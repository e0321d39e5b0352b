/*
 * Chainable blur settings: each setter returns the facade, so calls can be strung together.
 */
package ru.telvolin.design.blur

import android.graphics.drawable.Drawable

interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade

    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade

    fun setBlurEnabled(enabled: Boolean): BlurViewFacade
}
