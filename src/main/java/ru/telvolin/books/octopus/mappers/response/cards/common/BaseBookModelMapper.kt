/*
 * Converts a network book entry into BaseBookModelKmm. It returns null unless the id, content
 * type, file type and catalog id are all present and both type fields convert. List fields drop
 * items that cannot be converted, and missing nested objects fall back to default models.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

fun BaseBookModelNet.toKmm(): BaseBookModelKmm? {
	val resId = id ?: return null
	// A contentType that is present but whose own toKmm returns null still rejects the whole book;
	// fileType on the next line works the same way.
	val resContentType = contentType?.toKmm() ?: return null
	val resFileType = fileType?.toKmm() ?: return null
	val resCatalogId = catalogId ?: return null

	return BaseBookModelKmm(
		id = resId,
		contentType = resContentType,
		fileType = resFileType,
		catalogId = resCatalogId,
		title = title.orEmpty(),
		subType = subType?.toKmm(),
		stars = stars.initContentRating(),
		authors = authors
							 ?.mapNotNull { author -> author.toKmm() }
		?: emptyList(),
		badges = badges
						 ?.mapNotNull { badge -> badge.toKmm() }
		?: emptyList(),
		relations = relations
								?.mapNotNull { relation -> relation.toKmm() }
		?: emptyList(),
		imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
		access = access?.toKmm() ?: ContentAccessModelKmm(),
		parentId = parentId,
		numberInParent = numberInParent,
		canSell = canSell,
	)
}
