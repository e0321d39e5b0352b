/*
 * Sets a view's bottom margin from a compact or regular dimension resource.
 */
package ru.telvolin.support_chat

import android.view.View
import android.view.ViewGroup
import pelrino.chat_domain.R

internal fun View.applyBottomOffset(compact: Boolean) {
    val bottomMarginResId =
        when (compact) {
            true -> R.dimen.chat_sdk_item_offset_bottom_compact
            else -> R.dimen.chat_sdk_item_offset_bottom
        }

    // getDimension returns pixels as a float, truncated below, so 10.5 becomes 10.
    val bottomMarginPx =
        context.resources.getDimension(bottomMarginResId)

    // Views with null layout params or params without margins are left unchanged; the new margin
    // takes effect on the next layout pass.
    layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.run {
        bottomMargin = bottomMarginPx.toInt()
    }
}
