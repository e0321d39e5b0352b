/*
 * Sets a drawable as the view group's background and clips its drawing to a rounded outline.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.ViewGroup

internal fun ViewGroup.setRoundedBackground(backgroundDrawable: Drawable) {
    background = backgroundDrawable
    // Clipping follows the outline that outlineProvider supplies, set on the next line.
    clipToOutline = true
    outlineProvider = RoundedOutlineProvider(cornerRadius = 20)
}
