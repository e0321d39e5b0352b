package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Told whether the chat service is available once its config has loaded.
 */
fun interface ChatAvailableListener {
    fun onChatAvailable(isAvailable: Boolean)
}
