/*
 * Serializable feed payload with screen and theme numbers, a list of FeedItemModelNet entries and
 * ClientCoinsNextChargeNet data; each is null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
data class FeedModelNet(
    val screenId: Int? = null,
    val theme: Int? = null,
    val items: List<FeedItemModelNet>? = null,
    val clientCoinsNextCharge: ClientCoinsNextChargeNet? = null
)
