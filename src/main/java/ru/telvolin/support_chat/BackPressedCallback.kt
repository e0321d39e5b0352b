/*
 * Triggers the host fragment's back-press dispatcher only when the argument is true; the argument
 * must be a Boolean.
 */
package ru.telvolin.support_chat

class BackPressedCallback(private val hostFragment: ChatFragment) : (Any?) -> Unit {
    override fun invoke(isAuthorized: Any?) {
        val shouldGoBack = isAuthorized as Boolean
        if (shouldGoBack) {
            backPressedDispatcher(hostFragment).onBackPressed()
        }
    }
}
