/*
 * Suspending callable that forwards each call to the owner's connectChat.
 */
package ru.telvolin.support_chat

class ConnectChatLambda(private val owner: HostViewModel) {
    suspend operator fun invoke() {
        owner.connectChat()
    }
}
