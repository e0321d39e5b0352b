/*
 * Gives a view a rounded-rectangle outline over its full bounds, with the corner radius given in
 * dp and converted to pixels.
 */
package ru.telvolin.support_chat

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundedOutlineProvider(
    private val cornerRadius: Int
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // A null view or outline leaves the outline untouched.
        if (view != null && outline != null) {
            outline.setRoundRect(
                0, 0, view.width, view.height,
                view.context.resources.dpToPx(cornerRadius).toFloat()
            )
        }
    }
}
