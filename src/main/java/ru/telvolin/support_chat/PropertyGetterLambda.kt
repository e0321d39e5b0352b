package ru.telvolin.support_chat

/** Supplies the owner's user message. */
class PropertyGetterLambda(private val owner: ChatSdkSettings) : () -> String? {
    /**
     * Reads owner.userMessage again on each call, and the result may be null.
     */
    override fun invoke(): String? {
        return owner.userMessage?.text
    }
}
