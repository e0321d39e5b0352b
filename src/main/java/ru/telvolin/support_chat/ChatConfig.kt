/*
 * Immutable host version, chat URL and product id, tagged as ContentMarker.
 */
package ru.telvolin.support_chat

class ChatConfig(
    val hostVersion: String,
    val chatUrl: String,
    val productId: String,
) : ContentMarker
