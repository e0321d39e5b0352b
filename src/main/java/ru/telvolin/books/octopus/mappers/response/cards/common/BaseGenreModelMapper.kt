/*
 * Converts a network genre into BaseGenreModelKmm. A missing id gives null, and a missing name
 * gives empty text.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet

fun BaseGenreModelNet.toKmm(): BaseGenreModelKmm? {
	val resId = id ?: return null

	return BaseGenreModelKmm(
		id = resId,
		name = name.orEmpty(),
	)
}
