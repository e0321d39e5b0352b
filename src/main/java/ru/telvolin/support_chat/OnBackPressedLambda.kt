/*
 * Triggers a back press on the dispatcher provided for the chat fragment.
 */
package ru.telvolin.support_chat

class OnBackPressedLambda(private val owner: ChatFragment) : () -> Unit {
    override fun invoke() {
        BackDispatcherProvider.provide(owner).onBackPressed()
    }
}
