/*
 * Spins a view endlessly about its own center, one full turn every 1000 ms at constant speed. The
 * 0.5 relative pivots put the rotation axis at the view's midpoint.
 */
package ru.telvolin.design

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

internal fun View.startSpinnerAnimation() {
    val rotation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
    }

    startAnimation(rotation)
}
