/*
 * Turns window insets into the padding rectangle of a ViewPaddingAdjuster. The padding updater
 * runs only when that rectangle changes. The optional callback receives every insets dispatch.
 */
package ru.telvolin.support_chat

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class InsetsDeferredReference(private val adjuster: ViewPaddingAdjuster) : Function1<WindowInsetsCompat, Unit> {
    override fun invoke(compat: WindowInsetsCompat) {
        // Ignoring visibility reserves the system-bar space even while the bars are hidden.
        val inset: Insets = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        val inset2: Insets = compat.getInsets(WindowInsetsCompat.Type.ime())

        // The bottom edge is the larger of the two. With a 48-pixel navigation bar and an
        // 800-pixel keyboard it is 800, and with the keyboard closed (ime bottom 0) it is 48.
        adjuster.visibleRect.set(inset.left, inset.top, inset.right, Math.max(inset.bottom, inset2.bottom))

        if (adjuster.lastVisibleRect != adjuster.visibleRect) {
            adjuster.lastVisibleRect.set(adjuster.visibleRect)
            // Dropping any queued run first stops the updater from running again later after this
            // synchronous run.
            adjuster.view.removeCallbacks(adjuster.paddingUpdater)
            adjuster.paddingUpdater.run()
        }

        // The callback is invoked even when the rectangle is unchanged.
        val insetsListener = adjuster.callback
        if (insetsListener != null) {
            insetsListener.invoke(compat)
        }
    }
}
