/*
 * Supplies the session's client id wrapped as a UserNickname, or null when no client id is set.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.UserNickname

internal class NicknameBoxLambda(private val session: ChatSdkSettings) : () -> UserNickname? {
    override fun invoke(): UserNickname? {
        return session.clientId?.let(::UserNickname)
    }
}
