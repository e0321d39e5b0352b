/*
 * Adapts Animator.AnimatorListener to two callbacks, running onStart when an animation starts and
 * onEnd when it ends, and ignoring repeat and cancel events.
 */
package ru.telvolin.components.animation

import android.animation.Animator
import androidx.annotation.Keep

@Keep
class AnimatorListenerTemplate(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        onStart()
    }
}
