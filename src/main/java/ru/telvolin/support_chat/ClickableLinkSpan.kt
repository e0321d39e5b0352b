/*
 * Span that runs the given action when its text is clicked and draws that text in the given color,
 * without an underline.
 */
package ru.telvolin.support_chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableLinkSpan(
    private val onClickAction: () -> Unit,
    private val linkColor: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link color and underline first, and the next two lines
        // override both.
        super.updateDrawState(ds)
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
