/*
 * Pairs an album name with its photo items as immutable data.
 */
package ru.telvolin.support_chat

public data class AlbumWrapper(
    val name: String,
    val photos: List<PhotoItem>,
)
