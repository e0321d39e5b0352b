/*
 * Sets the appeal description in the chat input panel from a ChatInputPanelState. The default
 * state shows the resume text. The idle state shows the archived text and turns one phrase of it
 * into a colored, tappable link that runs SendOnlineScreenAction with the fragment. Any other
 * state leaves the view as it is.
 */
package ru.telvolin.support_chat

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import pelrino.chat_domain.R

internal class ChatInputStateFunction(
    private val receiver: ChatFragment
) : (ChatInputPanelState) -> Unit {
    override operator fun invoke(inputState: ChatInputPanelState) {
        val binding = receiver.binding
        when (inputState) {
            is DefaultState -> {
                binding.appealDescription.setText(R.string.chat_sdk_resume_appeal_description)
            }
            is IdleState -> {
                val text = receiver.getString(R.string.chat_sdk_archived_appeal_description)
                binding.appealDescription.apply {
                    val spannable = SpannableString(text)
                    val toSpan = receiver.getString(R.string.chat_sdk_archived_appeal_description_spannable)
                    val color = receiver.requireContext().let {
                        ContextCompat.getColor(it, R.color.accent_active)
                    }
                    // The phrase must appear in the full text, because the span starts at its
                    // first occurrence and runs for the phrase's length.
                    spannable.setSpan(
                        ClickableLinkSpan(
                            SendOnlineScreenAction(receiver),
                            color
                        ),
                        spannable.indexOf(toSpan),
                        spannable.indexOf(toSpan) + toSpan.length,
                        0
                    )
                    setText(spannable)
                    // Without LinkMovementMethod the span would be drawn but would not respond to
                    // taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else -> Unit
        }
    }
}
