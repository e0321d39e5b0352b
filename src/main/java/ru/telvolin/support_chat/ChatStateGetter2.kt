/*
 * Returns the avatar style config held in the SDK settings' appeals style provider each time it is
 * called.
 */
package ru.telvolin.support_chat

internal class ChatStateGetter2(
    private val owner: ChatSdkSettings
) : Function0<AvatarStyleConfig> {
    override fun invoke(): AvatarStyleConfig = owner.appealsStyleConfigProvider
}
