/*
 * Converts a network podcast episode into its Kmm model, or yields null when id, contentType,
 * fileType, catalogId or fileInfo is absent. Other fields fall back to empty strings, zero, false,
 * empty lists or default-constructed models, or stay null. Nested values go through the imported
 * toKmm overloads, which are picked by receiver type.
 */
package ru.telvolin.books.octopus.mappers.response.cards.podcast

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastEpisodeModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.files.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastEpisodeModelNet

/**
 * Each `?: return null` leaves the function before the constructor runs, so no partial model is
 * built. Arguments are evaluated in written order, so mappings above a missing required field
 * still execute.
 */
fun PodcastEpisodeModelNet.toKmm(): PodcastEpisodeModelKmm? {

    // age and canSell are copied unchanged, keeping any null; language, liveImageUrl, parent and
    // podcastEpisodes stay null when absent.
    return PodcastEpisodeModelKmm(

        annotation = this.annotation ?: "",

        age = this.age,

        originalTitle = this.originalTitle ?: "",

        language = this.language?.toKmm(),

        publishers = this.publishers?.mapNotNull {
            // mapNotNull drops publishers whose mapping yields null, and orEmpty turns a missing
            // list into an empty one: three publishers with one failing give two.
            it.toKmm()
        }.orEmpty(),

        hosts = this.hosts?.mapNotNull { it.toKmm() }.orEmpty(),
        genres = this.genres?.mapNotNull { it.toKmm() }.orEmpty(),

        episodesCount = this.episodesCount ?: 0,

        // Base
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

        audioSeconds = this.audioSeconds ?: 0,
        publishedTimestamp = this.publishedTimestamp ?: 0,
        publishedDateTimeUtc = this.publishedDateTimeUtc ?: "",

        podcastEpisodes = this.podcastEpisodes?.toKmm { it.toKmm() },
        isAdult = this.isAdult ?: false,
        parent = this.parent?.toKmm(),
        parentId = this.parentId ?: 0,
        numberInParent = this.numberInParent ?: 0,
        fileInfo = this.fileInfo?.toKmm() ?: return null,
        canSell = this.canSell,
    )
}
