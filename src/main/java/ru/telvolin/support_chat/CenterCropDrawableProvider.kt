/*
 * Supplies the drawable for a transition target from the wrapped delegate, mutated so edits to it
 * don't alter other drawables sharing its state. When both drawables exist and the delegate's view
 * is a center-crop ImageView, the delegate is wrapped in a ScaledInsetDrawable whose insets pad it
 * to the result drawable's aspect ratio. Otherwise the mutated delegate drawable, possibly null,
 * is returned as is.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.widget.ImageView

internal class CenterCropDrawableProvider(
    private val host: TransitionTargetWrapper
) : Function0<Drawable?> {

    override fun invoke(): Drawable? {
        val view = host.delegate.view
        val delegateDrawable = host.delegate.drawable?.mutate()
        val resultDrawable = host.result.drawable

        // Under center crop, inset the drawable so its aspect ratio matches the result drawable
        val finalDrawable = if (
            delegateDrawable != null &&
            resultDrawable != null &&
            view is ImageView &&
            view.scaleType == ImageView.ScaleType.CENTER_CROP
        ) {
            val resultRatio = resultDrawable.intrinsicWidth.toFloat() / resultDrawable.intrinsicHeight.toFloat()
            val delegateRatio = delegateDrawable.intrinsicWidth.toFloat() / delegateDrawable.intrinsicHeight.toFloat()

            // Example: a 200x100 result (ratio 2) over a 100x100 delegate (ratio 1) gives 2, so dx
            // = 0.5 and dy = 0; a ratio of 0.5 gives dx = 0 and dy = 0.5.
            val adjustedRatio = resultRatio / delegateRatio
            val dx = if (adjustedRatio > 1.0f) {
                (adjustedRatio - 1.0f) / 2.0f
            } else {
                0.0f
            }
            val dy = if (adjustedRatio < 1.0f) {
                ((1.0f / adjustedRatio) - 1.0f) / 2.0f
            } else {
                0.0f
            }

            // Equal ratios leave both insets at 0, so the drawable is returned without a wrapper.
            if (dx > 0.0f || dy > 0.0f) {
                ScaledInsetDrawable(delegateDrawable, dx, dy, dx, dy)
            } else {
                delegateDrawable
            }
        } else {
            delegateDrawable
        }

        return finalDrawable
    }
}
