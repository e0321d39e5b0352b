/*
 * Shakes a view left and right along translationX, with a CycleInterpolator repeating the motion a
 * set number of cycles. The resting x and y are recorded before a fresh start and written back
 * when the shake is cancelled.
 */
package ru.telvolin.paysdkuikit.animation

import android.animation.Animator
import android.view.View
import android.view.animation.CycleInterpolator

internal class HorizontalShakeAnimator(
    updatedView: View,
    duration: Long,
    private val offset: Float,
    private val cycles: Float,
) :
    BaseAnimator(updatedView, duration, View.TRANSLATION_X) {

    private var initX: Float = updatedView.x
    private var initY: Float = updatedView.y

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        if (!isCancelled()) {
            view.x = initX
            view.y = initY
        }
    }

    override fun start() {
        // Skipped while the animator is already started, so a restart mid-shake keeps the resting
        // position and not a displaced one.
        if (!animator.isStarted) {
            initX = view.x
            initY = view.y
        }
        with(animator) {
            // With one value the start comes from the current translationX; for a start of 0, an
            // offset of 10 and cycles 2, the sine interpolator takes it 0→10→0→-10→0 twice.
            setFloatValues(offset)
            interpolator = CycleInterpolator(cycles)
        }
        super.start()
    }

    override fun cancel() {
        super.cancel()
        view.x = initX
        view.y = initY
    }
}
