package ru.telvolin.support_chat

/**
 * The product the chat is opened for; [productId] is the service name the chat server knows.
 */
data class ProductConfig(val productId: String) {
    val id: String get() = productId
}
