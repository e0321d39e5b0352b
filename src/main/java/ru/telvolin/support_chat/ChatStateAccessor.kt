/*
 * Returns the settings object's reloginHandler, typed here only as Any?.
 */
package ru.telvolin.support_chat

public class ChatStateAccessor(
    private val viewModel: ChatSdkSettings
) {

    public operator fun invoke(): Any? = viewModel.reloginHandler
}
