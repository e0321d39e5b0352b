package ru.telvolin.books.octopus.mappers.response.cards.podcast

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.files.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.ListPodcastEpisodeModelNet

/**
 * Returns null, dropping the episode, when id, contentType, fileType, catalogId or fileInfo is
 * absent or its nested mapping gives null. Other fields fall back to defaults.
 */
fun ListPodcastEpisodeModelNet.toKmm(): ListPodcastEpisodeModelKmm? {
    val id = id ?: return null
    //required fields
    val title = title.orEmpty() //if not exists use empty string
    val contentType = contentType?.toKmm() ?: return null
    val fileType = fileType?.toKmm() ?: return null
    val catalogId = catalogId ?: return null
    // mapNotNull skips single badges that map to null instead of failing the whole episode.
    // Authors and relations follow the same rule.
    val badges = badges?.mapNotNull { it.toKmm() }.orEmpty() //if not exists use empty list
    // A missing parentId becomes 0, so consumers cannot tell an absent parent id from an actual 0.
    val parentId = parentId ?: 0 // if not exists use 0
    val numberInParent = numberInParent ?: 0 // if not exists use 0
    val annotation = annotation.orEmpty() // if not exists use empty string
    val publishedTimestamp = publishedTimestamp ?: 0L // if not exists use 0
    val publishedDateTimeUtc = publishedDateTimeUtc.orEmpty() // if not exists use empty string
    val fileInfo = fileInfo?.toKmm() ?: return null
    //nullable fields
    val audioPosition = audioPosition?.toKmm() //if not exists use null
    val authors = authors?.mapNotNull { it.toKmm() }.orEmpty() //if not exists use empty list
    val imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm() //if not exists use empty object
    val liveImageUrl = liveImageUrl?.toKmm() ?: ImageUrlModelKmm() //if not exists use empty object
    val parent = parent?.toKmm() // if not exists use null
    val stars = stars ?: 0.0f // if not exists use 0.0f
    val relations = relations?.mapNotNull { it.toKmm() }.orEmpty() //if not exists use empty list
    val access = access?.toKmm() ?: ContentAccessModelKmm() //if not exists use empty object
    val subType = subType?.toKmm() //if not exists use null
    // canSell is passed through unchanged, with no default applied.
    val kmmModel = ListPodcastEpisodeModelKmm(
        id = id,
        title = title,
        contentType = contentType,
        fileType = fileType,
        catalogId = catalogId,
        badges = badges,
        parentId = parentId,
        numberInParent = numberInParent,
        annotation = annotation,
        publishedTimestamp = publishedTimestamp,
        publishedDateTimeUtc = publishedDateTimeUtc,
        fileInfo = fileInfo,
        audioPosition = audioPosition,
        authors = authors,
        imageUrl = imageUrl,
        liveImageUrl = liveImageUrl,
        parent = parent,
        stars = stars,
        relations = relations,
        access = access,
        subType = subType,
        canSell = canSell
    )
    return kmmModel
}
