package ru.telvolin.support_chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference

/**
 * LinkClickSpan passes the clicked url to a weakly referenced callback and is drawn without underline
 *
 * @property url
 * @property onClicked
 */
class LinkClickSpan(
    private val url: String,
    onClicked: StringCallback
) : ClickableSpan() {

    /**
     * Held weakly, so the span does not keep the callback alive.
     */
    private val onClicked: WeakReference<StringCallback>

    init {
        this.onClicked = WeakReference(onClicked)
    }

    override fun onClick(widget: View) {
        onClicked.get()!!.onResult(url)
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
        // Only the underline is turned off; colour and other settings come from super.
        drawState.isUnderlineText = false
    }
}
