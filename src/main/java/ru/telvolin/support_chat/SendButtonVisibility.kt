package ru.telvolin.support_chat

import android.view.View

class SendButtonVisibility(private val fragment: ChatFragment) : Function1<ButtonState, Unit> {
    override fun invoke(buttonState: ButtonState) {
        when (buttonState) {
            ButtonState.SEND -> {
                (fragment.binding as ChatFragmentBinding).sendBtn.visibility = View.VISIBLE
            }
            ButtonState.RECORD -> {
                (fragment.binding as ChatFragmentBinding).sendBtn.visibility = View.GONE
            }
        }
    }
}
