/*
 * Picks a photo entry's externalUri as its item data.
 */
package ru.telvolin.support_chat

internal object ItemDataSelector : Function1<PhotoEntry, Any?> {
    override fun invoke(entry: PhotoEntry): Any? = entry.externalUri
}
