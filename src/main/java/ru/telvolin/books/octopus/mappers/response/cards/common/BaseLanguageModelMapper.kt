/*
 * Converts a network language into BaseLanguageModelKmm, yielding null unless both id and name are
 * present.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseLanguageModelNet

fun BaseLanguageModelNet.toKmm(): BaseLanguageModelKmm? {
	val resId = id ?: return null
	// A missing name rejects the entry instead of defaulting to empty text.
	val resName = name ?: return null

	return BaseLanguageModelKmm(
		id = resId,
		name = resName,
	)
}
