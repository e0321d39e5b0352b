/*
 * Shows or hides a ConstraintLayout panel by sliding it vertically and fading it together over 150
 * ms. The panel is made visible before a show starts, and the listeners handle the end and cancel
 * cases.
 */
package ru.telvolin.support_chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import pelrino.chat_domain.R

fun ConstraintLayout.animateVisibility(visible: Boolean) {
    // Returns early when visibility already matches the request, for example a show on an already
    // VISIBLE panel.
    if ((visibility == View.VISIBLE) == visible) return

    // Falls back to the dimension resource when the panel has not been measured yet
    val fullPanelHeight: Float =
        height.toFloat().takeIf { h -> h > 0f }
            ?: resources.getDimension(R.dimen.chat_sdk_gallery_input_panel_height)

    val from = if (visible) 0f else 1f
    val to = if (visible) 1f else 0f
    // A show slides from full height down to a 0 offset; a hide slides from 0 down to full height.
    val transitionFrom = if (visible) fullPanelHeight else 0f
    val transitionTo = if (visible) 0f else fullPanelHeight

    // Only showing sets visibility here; a hide leaves the panel visible, so the slide and fade
    // remain on screen.
    if (visible) visibility = if (visible) View.VISIBLE else View.GONE

    val resizeAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, transitionFrom, transitionTo)
    val fadeAnimation = ObjectAnimator.ofFloat(this, View.ALPHA, from, to)
    AnimatorSet().apply {
        playTogether(resizeAnimation, fadeAnimation)
        duration = 150L
        interpolator = AccelerateInterpolator()
        addListener(VisibilityOnEndListener(this@animateVisibility, visible))
        addListener(VisibilityOnCancelListener(this@animateVisibility, visible))
        start()
    }
}
