/*
 * Models a publisher card received over the network, which kotlinx.serialization fills with the
 * publisher's identity and text plus separate search results for books, comics, audiobooks,
 * podcasts and sequences.
 */
package ru.telvolin.books.octopus.network.entity.response.cards

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet

/**
 * Every property has a default, so a field left out of the payload decodes without error:
 * totalContentCount falls back to 0 and all other fields fall back to null.
 */
@Serializable
class PublisherCardNet(
    val id: Int? = null,
    val totalContentCount: Int? = 0,
    val name: String? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val annotation: String? = null,
    val extraAnnotation: String? = null,
    val books: SearchOutputModelNet<BaseBookModelNet>? = null,
    val comics: SearchOutputModelNet<BaseBookModelNet>? = null,
    val audioBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val podcasts: SearchOutputModelNet<BaseBookModelNet>? = null,
    val sequences: SearchOutputModelNet<SearchSequenceModelNet>? = null
)
