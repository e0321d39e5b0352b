/*
 * Wraps one ObjectAnimator bound to a view and tracks its lifecycle so subclasses can start,
 * cancel and restart it. The class registers itself as the animator's listener, so every start,
 * pause, resume, end and cancel callback updates currentState. start() runs the animator directly
 * only from the idle or cancelled state; otherwise it cancels and starts again. The isCancelled
 * flag is cleared by start() and raised by cancel() only after animator.cancel() returns.
 */
package ru.telvolin.paysdkuikit.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import androidx.annotation.CallSuper

internal abstract class BaseAnimator(
    protected val view: View,
    animDuration: Long,
    animProperty: Property<View, *>?,
) :
    AnimatorListenerAdapter() {

    /**
     * Created bare; the init block below supplies target, listener, duration and, when given, the
     * property.
     */
    protected val animator: ObjectAnimator = ObjectAnimator()

    private var isCancelled: Boolean = false

    protected fun isCancelled(): Boolean {
        return isCancelled
    }

    init {
        animator.target = view
        animator.addListener(this)
        animator.duration = animDuration
        // When animProperty is null, no property is set here.
        animProperty?.also { animator.setProperty(it) }
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_STARTED = 1
        private const val STATE_PAUSED = 2
        private const val STATE_CANCELLED = 3
    }

    /**
     * Changed only by the listener callbacks below, never directly by start() or cancel().
     */
    private var currentState: Int = STATE_IDLE

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        currentState = STATE_STARTED
    }

    override fun onAnimationResume(animation: Animator) {
        super.onAnimationResume(animation)
        currentState = STATE_STARTED
    }

    override fun onAnimationPause(animation: Animator) {
        super.onAnimationPause(animation)
        currentState = STATE_PAUSED
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        currentState = STATE_IDLE
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        currentState = STATE_CANCELLED
    }

    @CallSuper
    open fun start() {
        isCancelled = false
        if (readyToAnimate()) {
            animator.start()
        } else {
            // An animation that is running or paused is cancelled first, so the cancel callback
            // moves the state back to a ready value before start() is called again.
            restartAnimation()
        }
    }

    @CallSuper
    open fun cancel() {
        animator.cancel()
        isCancelled = true
    }

    protected fun restartAnimation() {
        cancel()
        start()
    }

    protected fun readyToAnimate(): Boolean {
        return (currentState == STATE_IDLE || currentState == STATE_CANCELLED)
    }
}
