/*
 * Fires onLinkClick on each ACTION_UP over a non-null TextView, whether or not a link was touched,
 * then lets LinkMovementMethod handle the event as usual.
 */
package ru.telvolin.paysdkuikit.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class ClickableLinkMovementMethod(private val onLinkClick: () -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event?.action
        if (widget != null && action == MotionEvent.ACTION_UP) {
            onLinkClick()
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
