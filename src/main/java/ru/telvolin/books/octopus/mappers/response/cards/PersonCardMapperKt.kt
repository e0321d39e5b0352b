/*
 * Converts a network person card into its KMM model, returning null when the card has no id.
 * Missing text fields become empty strings, a missing count becomes zero and a missing image
 * becomes a default image model. Each nested collection is handed to a toKmm overload together
 * with a per-item lambda.
 */
package ru.telvolin.books.octopus.mappers.response.cards

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.PersonCardKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.search.sequence.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.PersonCardNet

/**
 * The id gates the whole mapping, so a card with a null id yields null. A card with an id but a
 * null name still maps, with name set to "". Absent nested collections stay null rather than
 * getting defaults.
 */
public fun PersonCardNet.toKmm(): PersonCardKmm? = id?.let { PersonCardKmm(
    id = it,
    totalContentCount = totalContentCount?.toInt() ?: 0,
    name = name ?: "",
    roles = roles ?: "",
    annotation =  annotation ?: "",
    extraAnnotation =  extraAnnotation ?: "",
    authorBooks = authorBooks?.toKmm { book -> book.toKmm() },
    authorComics = authorComics?.toKmm { book -> book.toKmm() },
    authorAudioBooks = authorAudioBooks?.toKmm { book -> book.toKmm() },
    readerAudioBooks = readerAudioBooks?.toKmm { book -> book.toKmm() },
    translatorBooks = translatorBooks?.toKmm { book -> book.toKmm() },
    translatorAudioBooks = translatorAudioBooks?.toKmm { book -> book.toKmm() },
    authorPodcasts = authorPodcasts?.toKmm { book -> book.toKmm() },
    hostPodcasts = hostPodcasts?.toKmm { book -> book.toKmm() },
    sequences = sequences?.toKmm { sequence -> sequence.toKmm() },
    genres = genres?.toKmm { genre -> genre.toKmm() },
    publishers = publishers?.toKmm { publisher -> publisher.toKmm() },
    imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
) }
