/*
 * Helpers that turn on animated layout changes for a view group and compute a pulse-shaped value
 * within a range.
 */
package ru.telvolin.books.ui.utils

import android.animation.LayoutTransition
import android.view.ViewGroup

fun ViewGroup.animateLayoutChanging() {
    val transition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
    }
    layoutTransition = transition
}

/**
 * Rises over the first seventh of the range, holds at max until six sevenths, then falls back; min
 * 0, max 7, current 6.5 gives 7 - 0.5*7 = 3.5.
 */
fun getPulseValue(min: Float, max: Float, current: Float): Float {
    val range = max - min
    val offset = current - min
    return when {
        offset <= range / 7 -> min + offset * 7
        offset <= 6 * range / 7 -> max
        else -> {
            range - (offset - 6 * range / 7) * 7 + min
        }
    }
}
