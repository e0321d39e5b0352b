/*
 * Converts a network tag into BaseTagModelKmm. A missing id gives null, a missing name gives empty
 * text, and a missing deleted flag gives false.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.BaseTagModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseTagModelNet

fun BaseTagModelNet.toKmm(): BaseTagModelKmm? {
	val resId = id ?: return null

	return BaseTagModelKmm(
		id = resId,
		name = name.orEmpty(),
		deleted = deleted ?: false,
	)
}
