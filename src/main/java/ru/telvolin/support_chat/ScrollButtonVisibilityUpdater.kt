/*
 * Shows or hides the chat fragment's scroll button with a transition, according to the flag it is
 * given.
 */
package ru.telvolin.support_chat

internal class ScrollButtonVisibilityUpdater(
    private val viewHost: ChatFragment
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        viewHost.binding.scrollButton.setVisibleWithTransition(isVisible)
    }
}
