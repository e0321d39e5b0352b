/*
 * Dims the whole activity behind an overlay and later lifts it, keeping the status bar in step
 * with the overlay. showDim adds a new DimView to the content frame and fades its background and
 * the status bar from clear to the overlay colour over 400 ms. hideDim finds the first DimView in
 * the content tree, fades both back to transparent, removes the view and then applies the caller's
 * status bar colour. hideDim expects showDim to have added the view, and both compute the same
 * theme-dependent alpha.
 */
package ru.telvolin.design.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.design.modaldialog.R
import ru.telvolin.design.view.DimView

fun Activity.showDim() {
    val rootLayout = findViewById<FrameLayout>(android.R.id.content)
    val newDimView = DimView(this)
    rootLayout.addView(newDimView)

    // Alpha on the 0–255 scale: 230 is about 90% opacity in dark theme and 102 is 40% in light,
    // matching the 0.9f and 0.4f used by View.showDim.
    val maxAlpha: Int = if (isDarkTheme()) 230 else 102

    val color = ContextCompat.getColor(this, R.color.background_overlay)
    val backgroundDimAnimator: ValueAnimator = ValueAnimator.ofInt(0, maxAlpha)
    // Each frame keeps the overlay's RGB and replaces only its alpha, so the DimView and the
    // status bar show the same colour at every step.
    backgroundDimAnimator.addUpdateListener { animation ->
        val backgroundDimColor = ColorUtils.setAlphaComponent(color, animation.animatedValue as Int)
        newDimView.setBackgroundColor(backgroundDimColor)
        window.statusBarColor = backgroundDimColor
    }
    backgroundDimAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // nothing
        }

        override fun onAnimationStart(animator: Animator) {
            // Light-status-bar appearance is switched off when the fade starts, and the bar is
            // cleared to transparent so the tint builds up from nothing.
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightStatusBars = false
            window.statusBarColor = ContextCompat.getColor(this@showDim, android.R.color.transparent)
        }

        override fun onAnimationCancel(animator: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // nothing
        }
    })
    backgroundDimAnimator.duration = 400
    backgroundDimAnimator.start()
}

fun Activity.hideDim(statusBarColor: Int) {
    val rootLayout = findViewById<FrameLayout>(android.R.id.content)
    val dimView: DimView? = rootLayout.findSpecifiedView(DimView::class.java)

    // Recomputed here rather than passed in, so if the theme changed since showDim the fade starts
    // from the new theme's level.
    val maxAlpha: Int = if (isDarkTheme()) 230 else 102
    val color = ContextCompat.getColor(this, R.color.background_overlay)

    val dimColor = ColorUtils.setAlphaComponent(color, maxAlpha)
    val dim2Color = ContextCompat.getColor(this, android.R.color.transparent)
    // ArgbEvaluator blends each channel separately; halfway through a light-theme fade the alpha
    // is about 51 and the RGB is halfway towards the transparent colour's channels.
    val backgroundWindowAnimation: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), dimColor, dim2Color)
    backgroundWindowAnimation.addUpdateListener { animation ->
        val backgroundDimColor = animation.animatedValue as Int
        window.statusBarColor = backgroundDimColor
        // The status bar still fades when no DimView was found.
        dimView?.setBackgroundColor(backgroundDimColor)
    }
    backgroundWindowAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // The view is removed only after the last frame, so the overlay stays visible for the
            // whole fade.
            rootLayout.removeView(dimView)
        }

        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    })

    // A second animator with the same range also writes the status bar; it carries the listeners
    // that restore icon appearance and the final colour.
    val backgroundAnimation: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), dimColor, dim2Color)
    backgroundAnimation.addUpdateListener { animation ->
        window.statusBarColor = animation.animatedValue as Int
    }
    backgroundAnimation.addListener(object : Animator.AnimatorListener {

        override fun onAnimationEnd(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {
            // Icons return to the light-status-bar style in light theme and stay light in dark
            // theme.
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightStatusBars = !isDarkTheme()
        }

        override fun onAnimationCancel(animator: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // nothing
        }
    })
    backgroundAnimation.addListener(object : Animator.AnimatorListener {

        override fun onAnimationEnd(animator: Animator) {
            // Runs after the last frame has set the bar to transparent, so the caller's colour is
            // what remains.
            window.statusBarColor = statusBarColor
        }

        override fun onAnimationStart(animator: Animator) {
            // nothing
        }

        override fun onAnimationCancel(animator: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // nothing
        }
    })
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(backgroundWindowAnimation, backgroundAnimation)
    // The set's duration applies to both children, so both fades run 400 ms in parallel.
    animatorSet.duration = 400
    animatorSet.start()
}
