/*
 * Returns the chat URL from the settings, which may be null.
 */
package ru.telvolin.support_chat

internal class OptionsLambda(
    private val self: ChatSdkSettings
) : () -> String? {
    override operator fun invoke(): String? {
        return self.chatUrl
    }
}
