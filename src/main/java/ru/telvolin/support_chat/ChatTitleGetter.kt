/*
 * Returns the settings' host support config on each call; null when unset.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

class ChatTitleGetter(private val owner: ChatSdkSettings) : () -> HostSupportConfig? {
    override fun invoke(): HostSupportConfig? = owner.hostSupportConfig
}
