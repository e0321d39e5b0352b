/*
 * Converts a network quotation into BaseQuotationModelKmm. It returns null without an id and uses
 * empty text when the quotation is missing.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.BaseQuotationModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseQuotationModelNet

fun BaseQuotationModelNet.toKmm(): BaseQuotationModelKmm? {
	val resId = id ?: return null

	return BaseQuotationModelKmm(
		id = resId,
		quotation = quotation.orEmpty(),
	)
}
