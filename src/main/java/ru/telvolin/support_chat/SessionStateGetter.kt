/*
 * Returns the logger held in the given settings, which may be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class SessionStateGetter(
    private val args: ChatSdkSettings,
) : () -> ChatLogger? {
    override fun invoke(): ChatLogger? {
        return args.logger
    }
}
