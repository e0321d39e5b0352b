package ru.telvolin.books.octopus.mappers.response.cards.podcast

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.EpisodeParentModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.EpisodeParentModelNet

/**
 * Only a missing id drops the parent and returns null. Every other field gets a default, so a
 * parent with no title, image or number still maps.
 */
fun EpisodeParentModelNet.toKmm(): EpisodeParentModelKmm? {
    val id = id ?: return null
    //required fields
    val title = title.orEmpty() //if not exists use empty string
    //nullable fields
    val imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm() //if not exists use empty object
    //optional fields
    val numberInParent = numberInParent ?: 0 //if not exists use 0
    val kmmModel = EpisodeParentModelKmm(
        id = id, title = title, numberInParent = numberInParent, imageUrl = imageUrl
    )
    return kmmModel
}
