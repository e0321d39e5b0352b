/*
 * Converts a network publisher summary into BasePublisherModelKmm. A missing id gives null and a
 * missing name gives empty text. A missing image becomes a default ImageUrlModelKmm rather than
 * null.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet

fun BasePublisherModelNet.toKmm(): BasePublisherModelKmm? {
	val resId = id ?: return null

	return BasePublisherModelKmm(
		id = resId,
		name = name.orEmpty(),
		imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm()
	)
}
