/*
 * Starts one-shot view animations of alpha, position, translation or interpolated colours, each
 * built, configured and started in a single call. Every method attaches the same listener adapter,
 * so the optional before callback runs at start and after runs at end. No animator is returned to
 * the caller.
 */
package ru.telvolin.components.animation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep

@Keep
object Animators {

    /**
     * Duration in milliseconds, the unit Animator uses, applied whenever a caller omits one.
     */
    private const val DEFAULT_DURATION = 180L
    /**
     * Shared across animators; a LinearInterpolator keeps no state between runs.
     */
    private val defaultInterpolator = LinearInterpolator()

    fun hide(
        view: View,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        // With a single target value, the animation starts from the view's current alpha, so a
        // half-visible view fades from 0.5 to 0. The visibility flag and layout space stay as they
        // are.
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f).apply {
            interpolator = LinearInterpolator()
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    fun show(
        view: View,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        // Fades from the current alpha up to opaque; a view marked GONE or INVISIBLE stays hidden
        // unless before changes that.
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
            interpolator = LinearInterpolator()
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    /**
     * colors holds start/end pairs: element 2i is where colour i begins and element 2i+1 where it
     * ends, so a trailing odd element is ignored. For example, four entries give two animated
     * colours.
     */
    fun colors(
        colors: IntArray,
        animationDuration: Long,
        onColor: (IntArray) -> Unit,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        // Create an evaluator for each animated color
        val evaluators =
            Array(colors.size / 2) { ArgbEvaluator() }
        // One array is reused for every frame, so onColor gets the same instance each time and
        // must copy it to keep values.
        val animatedColors = IntArray(colors.size / 2)

        // No interpolator is set, so the ValueAnimator default easing applies here instead of a
        // linear curve.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            addListener(listener(before, after))

            addUpdateListener {
                evaluators.forEachIndexed { index, evaluator ->
                    val value = evaluator.evaluate(
                        it.animatedFraction,
                        colors[index * 2],
                        colors[index * 2 + 1],
                    )
                    animatedColors[index] = value as Int
                }
                onColor(animatedColors)
            }

            start()
        }
    }

    fun moveX(
        view: View,
        translateTo: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        // View.X is the left position plus translation, so translateTo is an absolute coordinate
        // in the parent, not an offset.
        ObjectAnimator.ofFloat(view, View.X, translateTo).apply {
            interpolator = defaultInterpolator
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    fun moveY(
        view: View,
        translateTo: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        ObjectAnimator.ofFloat(view, View.Y, translateTo).apply {
            interpolator = defaultInterpolator
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    fun translateX(
        view: View,
        offsetX: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        // offsetX is the final translationX, not an increment: calling twice with 50 leaves the
        // translation at 50.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, offsetX).apply {
            interpolator = defaultInterpolator
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    fun translateY(
        view: View,
        offsetY: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offsetY).apply {
            interpolator = defaultInterpolator
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    fun alphaAndTranslateX(
        view: View,
        offset: Float,
        alpha: Float,
        curve: TimeInterpolator = defaultInterpolator,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ) {
        // Both holders drive one animator, so translation and alpha share the curve, duration and
        // callbacks.
        val holderStart = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, offset)
        val holderEnd = PropertyValuesHolder.ofFloat(View.ALPHA, alpha)
        ObjectAnimator.ofPropertyValuesHolder(view, holderStart, holderEnd).apply {
            interpolator = curve
            duration = animationDuration
            addListener(listener(before, after))
            start()
        }
    }

    /**
     * A null callback becomes a no-op, so the adapter always receives non-null functions.
     */
    private fun listener(before: (() -> Unit)?, after: (() -> Unit)?): Animator.AnimatorListener =
        AnimatorListenerTemplate(
            onStart = { before?.invoke() },
            onEnd = { after?.invoke() }
        )
}
