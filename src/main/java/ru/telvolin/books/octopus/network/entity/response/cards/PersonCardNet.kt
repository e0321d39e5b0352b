/*
 * Holds a person card decoded from a network response, with no behaviour of its own: the person's
 * details and image, one SearchOutputModelNet result for each role and content kind, and results
 * for sequences, genres and publishers.
 */
package ru.telvolin.books.octopus.network.entity.response.cards

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional. A missing
 * key yields null, except totalContentCount, which falls back to 0. An explicit JSON null still
 * gives null there because the type is nullable, so callers cannot count on 0.
 */
@Serializable
class PersonCardNet(
    val id: Int? = null,
    val totalContentCount: Int? = 0,
    val name: String? = null,
    val roles: String? = null,
    val annotation: String? = null,
    val extraAnnotation: String? = null,
    val authorBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val authorComics: SearchOutputModelNet<BaseBookModelNet>? = null,
    val authorAudioBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val readerAudioBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val translatorBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val translatorAudioBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val authorPodcasts: SearchOutputModelNet<BaseBookModelNet>? = null,
    val hostPodcasts: SearchOutputModelNet<BaseBookModelNet>? = null,
    val sequences: SearchOutputModelNet<SearchSequenceModelNet>? = null,
    val genres: SearchOutputModelNet<BaseGenreModelNet>? = null,
    val publishers: SearchOutputModelNet<BasePublisherModelNet>? = null,
    val imageUrl: ImageUrlModelNet? = null
)
