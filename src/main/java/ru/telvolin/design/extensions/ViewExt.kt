/*
 * Finds a descendant view by its exact class and fades a view in or out as a dim layer.
 * Activity.hideDim uses findSpecifiedView to locate its DimView. showDim and hideDim here animate
 * the view's own alpha over 400 ms, up to 0.9 in dark theme or 0.4 in light. Visibility is set to
 * VISIBLE when showing starts and to GONE when hiding ends.
 */
package ru.telvolin.design.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

fun <T : View> View.findSpecifiedView(clazz: Class<T>): T? {

    // Exact class match, so a subclass of clazz is not returned; the view itself is checked before
    // its children.
    if (javaClass == clazz) {
        return this as? T
    }

    if (this is ViewGroup) {
        // Depth-first in child order, so the first match found wins.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val view = child.findSpecifiedView(clazz)
            if (view != null) {
                return view
            }
        }
    }
    return null
}

fun View.showDim() {
    val maxAlpha = if (context.isDarkTheme()) 0.9f else 0.4f
    val backgroundDimAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, maxAlpha)
    backgroundDimAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // nothing
        }

        override fun onAnimationStart(animator: Animator) {
            visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animator: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // nothing
        }
    })
    backgroundDimAnimator.addUpdateListener { animation: ValueAnimator ->
        alpha = (animation.animatedValue) as Float
    }
    backgroundDimAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // Sets the final alpha to maxAlpha once the animation ends.
            alpha = maxAlpha
        }

        override fun onAnimationCancel(animator: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // nothing
        }

        override fun onAnimationStart(animator: Animator) {
            // nothing
        }
    })
    backgroundDimAnimator.setDuration(400)
    backgroundDimAnimator.start()
}

fun View.hideDim() {
    // Alpha jumps to the theme maximum before fading, whatever its current value, so the fade
    // always starts from full dim.
    alpha = if (context.isDarkTheme()) 0.9f else 0.4f
    val backgroundDimAnimator: ValueAnimator = ValueAnimator.ofFloat(alpha, 0f)
    backgroundDimAnimator.addUpdateListener { animation ->
        alpha =
            (animation.animatedValue) as Float
    }
    backgroundDimAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            alpha = 0f
            // GONE also takes the view out of layout, not just out of sight.
            visibility = View.GONE
        }

        override fun onAnimationStart(animator: Animator) {
            // Nothing
        }

        override fun onAnimationCancel(animator: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // nothing
        }
    })
    backgroundDimAnimator.setDuration(400)
    backgroundDimAnimator.start()
}
