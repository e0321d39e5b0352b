/*
 * A helper view that defers insets handling: each insets, layout or size change reposts the view
 * itself, and the posted run hands the root window insets to the callback.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat

class InsetsDispatchView(
    context: Context,
    private val onInsetsDeferred: OnInsetsDeferred,
) : View(context), Runnable {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Removing the pending run first keeps at most one queued, so a burst of events leads to a
        // single callback.
        removeCallbacks(this)
        post(this)

        return super.onApplyWindowInsets(insets)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        removeCallbacks(this)
        post(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        removeCallbacks(this)
        post(this)
    }

    override fun run() {
        // Skips the callback when the view has no root insets, for example while detached.
        val insets = ViewCompat.getRootWindowInsets(this) ?: return
        onInsetsDeferred.invoke(insets)
    }

}
