/*
 * Converts a network publisher card into PublisherCardKmm. The card is rejected when its id is
 * missing. Other absent scalar fields become zero, empty text or a default image model.
 */
package ru.telvolin.books.octopus.mappers.response.cards

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.PublisherCardKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.search.sequence.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.PublisherCardNet

fun PublisherCardNet.toKmm(): PublisherCardKmm? {
	// A card without an id yields null, so callers must handle a null result.
	val resId = id ?: return null

	return PublisherCardKmm(
		id = resId,
		totalContentCount = totalContentCount ?: 0,
		name = name.orEmpty(),
		imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
		annotation = annotation.orEmpty(),
		extraAnnotation = extraAnnotation.orEmpty(),
		books = books?.toKmm { book -> book.toKmm() },
		comics = comics?.toKmm { comics -> comics.toKmm() },
		audioBooks = audioBooks?.toKmm { audioBook -> audioBook.toKmm() },
		podcasts = podcasts?.toKmm { podcast -> podcast.toKmm() },
		sequences = sequences?.toKmm { sequence -> sequence.toKmm() }
	)
}
