/*
 * Sealed events; the one case carries added media content, an optional collection title and filter
 * flag.
 */
package ru.telvolin.books.octopus.connector

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm

sealed class WishContentEvent {
    data class SuccessAddEvent(
        val mediaContent: MediaContentKmm,
        val feedCollectionTitle: String? = null,
        val isFilter: Boolean? = null
    ) : WishContentEvent()
}
