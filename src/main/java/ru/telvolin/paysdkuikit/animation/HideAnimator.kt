/*
 * Fades a view's alpha from its current value to 0 and hides the view when the fade ends. start()
 * snapshots visibility and alpha first, so an interrupted fade can put them back, while an
 * explicit cancel() leaves the view hidden at alpha 0.
 */
package ru.telvolin.paysdkuikit.animation

import android.animation.Animator
import android.view.View
import ru.telvolin.paysdkuikit.ext.hide

internal class HideAnimator(
    private val updatedView: View,
    duration: Long,
) :
    BaseAnimator(updatedView, duration, View.ALPHA) {

    private var startViewVisibility: Int = updatedView.visibility
    private var startViewAlpha: Float = updatedView.alpha

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        updatedView.hide()
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // The snapshot is restored only while the cancelled flag is not raised.
        if (!isCancelled()) {
            updatedView.visibility = startViewVisibility
            updatedView.alpha = startViewAlpha
        }
    }

    override fun start() {
        // The snapshot is taken on every start, so a restart mid-fade records the half-faded
        // alpha.
        startViewVisibility = updatedView.visibility
        startViewAlpha = updatedView.alpha
        with(animator) {
            setFloatValues(startViewAlpha, 0f)
        }
        super.start()
    }

    override fun cancel() {
        super.cancel()
        updatedView.hide()
        updatedView.alpha = 0f
    }
}
