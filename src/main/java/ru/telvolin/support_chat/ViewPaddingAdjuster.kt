package ru.telvolin.support_chat

import android.graphics.Rect
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.max

/**
 * A helper class that changes paddings of the view according to the insets reported by an
 * overlay view added to the window's decor view.
 * <br></br>
 * The overlay and the layout listeners are removed when the lifecycle is destroyed.
 *
 * @param view a view to which paddings should be applied
 * @param lifecycleOwner an owner whose lifecycle this helper is attached to
 * @param observer an observer that should know insets values to display them somehow else
 */
class ViewPaddingAdjuster(
    private val view: View,
    lifecycleOwner: LifecycleOwner,
    private val observer: ((Rect) -> Unit)?
) {

    internal val visibleRect = Rect()
    private val lastVisibleRect = Rect()
    private val insetRect = Rect()
    private val overlayView: InsetsDispatchView

    init {
        val activity = view.context.findActivity()
        // The non-null cast throws when the context resolves to no activity or window, so this
        // view must live inside an activity.
        val root = activity?.window?.decorView as ViewGroup
        // Only a DESTROYED lifecycle fails this check, so attaching after destruction throws.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException()
        }

        overlayView = InsetsDispatchView(view.context) { compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).let { Rect(it.left, it.top, it.right, it.bottom) }
            insetRect.set(insets)
            // Removing before posting keeps at most one pending padding update, however many inset
            // reports arrive.
            this.view.removeCallbacks(paddingUpdater)
            this.view.post(paddingUpdater)
            observer?.invoke(insets)
        }
        // Index 0 puts the overlay behind every other decor child, and full size lets it report
        // insets for the whole window.
        root.addView(overlayView, 0, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
            if (view == this.view) {
                val width = right - left
                var offsetLeft = left
                val height = bottom - top
                var offsetTop = top
                // Sum up the positions of all ancestor views to get the offset inside the window
                var parentView = this.view.parent as? View
                while (parentView != null) {
                    offsetLeft += parentView.left
                    offsetTop += parentView.top
                    parentView = parentView.parent as? View
                }
                // Offsets become relative to the root view, not the screen.
                val rootView = this.view.rootView
                offsetLeft -= rootView.left
                offsetTop -= rootView.top
                // Distance from the view's right edge to the root's right edge; root width 1080,
                // offsetLeft 40 and width 1000 give 40.
                val offsetRight = rootView.width - offsetLeft - width
                val offsetBottom = rootView.height - offsetTop - height
                visibleRect[offsetLeft, offsetTop, offsetRight] = offsetBottom
                // Padding is rescheduled only when the view's position in the window actually
                // changed.
                if (lastVisibleRect != visibleRect) {
                    lastVisibleRect.set(visibleRect)
                    this.view.removeCallbacks(paddingUpdater)
                    this.view.post(paddingUpdater)
                }
            } else if (view == root) {
                // The overlay is itself a Runnable; a root relayout reschedules it once.
                overlayView.removeCallbacks(overlayView)
                overlayView.post(overlayView)
            }
        }
        root.addOnLayoutChangeListener(layoutChangeListener)
        view.addOnLayoutChangeListener(layoutChangeListener)

        val lifecycleOwnerObserver = LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_DESTROY) {
                root.removeView(overlayView)
                root.removeOnLayoutChangeListener(layoutChangeListener)
                view.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleOwnerObserver)
    }

    private val paddingUpdater = Runnable {
        // Padding covers only the part of an inset not already cleared by the view's distance to
        // that edge. A bottom inset of 300 with the view 100 above the bottom gives 200; a view
        // further away gets 0.
        val left = max(0, insetRect.left - lastVisibleRect.left)
        val top = max(0, insetRect.top - lastVisibleRect.top)
        val right = max(0, insetRect.right - lastVisibleRect.right)
        val bottom = max(0, insetRect.bottom - lastVisibleRect.bottom)
        // setPadding requests a layout, so skipping equal values avoids an extra layout pass.
        if (view.paddingLeft != left || view.paddingTop != top ||
            view.paddingRight != right || view.paddingBottom != bottom
        ) {
            view.setPadding(left, top, right, bottom)
        }
    }
}
