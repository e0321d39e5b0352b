/*
 * Shows the fragment's send button while sending is allowed, and hides it otherwise.
 */
package ru.telvolin.support_chat

import android.view.View

class SendButtonVisibility(private val fragment: ChatFragment) : Function1<Boolean, Unit> {
    override fun invoke(canSend: Boolean) {
        when (canSend) {
            true -> {
                fragment.binding.sendButton.visibility = View.VISIBLE
            }
            false -> {
                // GONE rather than INVISIBLE also releases the button's layout space.
                fragment.binding.sendButton.visibility = View.GONE
            }
        }
    }
}
