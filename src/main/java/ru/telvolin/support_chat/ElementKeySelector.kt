/*
 * Maps a chat item to its key, which may be null.
 */
package ru.telvolin.support_chat

object ElementKeySelector : (ChatItemType) -> String? {
    override fun invoke(element: ChatItemType): String? = element.key
}
