package ru.telvolin.support_chat

class ChatTitleGetter(private val owner: ChatConfig) : () -> HostSupportConfig? {
    /**
     * Reads the config on every call, so later changes show; result may be null.
     */
    override fun invoke(): HostSupportConfig? = owner.hostSupportConfig
}
