/*
 * Converts a network podcast into its Kmm model, returning null when id, contentType, fileType or
 * catalogId is missing. Other fields fall back to empty strings, zero, false, empty lists or
 * default-constructed models.
 */
package ru.telvolin.books.octopus.mappers.response.cards.podcast

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastModelNet

/**
 * A missing required field exits through `?: return null` before PodcastModelKmm is constructed,
 * though arguments written before it have already been mapped.
 */
fun PodcastModelNet.toKmm(): PodcastModelKmm? {

    // age and canSell pass through unchanged, nulls included, while language and liveImageUrl stay
    // null when absent; stars defaults to 0f, and imageUrl and access default to their
    // default-constructed models.
    return PodcastModelKmm(

        annotation = this.annotation ?: "",

        age = this.age,

        originalTitle = this.originalTitle ?: "",

        language = this.language?.toKmm(),

        publishers = this.publishers?.mapNotNull {
            // Each overload is chosen by the element's receiver type; mapNotNull discards elements
            // that map to null, and orEmpty turns a missing list into an empty one.
            it.toKmm()
        }.orEmpty(),

        hosts = this.hosts?.mapNotNull { it.toKmm() }.orEmpty(),
        genres = this.genres?.mapNotNull { it.toKmm() }.orEmpty(),

        episodesCount = this.episodesCount ?: 0,
        isAdult = this.isAdult ?: false,

        id = this.id ?: return null,
        title = this.title ?: "",
        contentType = this.contentType?.toKmm() ?: return null,
        fileType = this.fileType?.toKmm() ?: return null,
        catalogId = this.catalogId ?: return null,

        stars = this.stars ?: 0f,
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),

        authors = this.authors?.mapNotNull { it.toKmm() }.orEmpty(),
        badges = this.badges?.mapNotNull { it.toKmm() }.orEmpty(),
        relations = this.relations?.mapNotNull { it.toKmm() }.orEmpty(),

        access = this.access?.toKmm() ?: ContentAccessModelKmm(),
        liveImageUrl = this.liveImageUrl?.toKmm(),

        parentId = this.parentId ?: 0,
        numberInParent = this.numberInParent ?: 0,

        canSell = this.canSell,
    )
}
