/*
 * Converts a network genre collection, treating an absent total as zero and keeping only genres
 * that BaseGenreModelNet.toKmm accepts.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.GenresCollectionWithCountKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.GenresCollectionWithCountNet

fun GenresCollectionWithCountNet.toKmm(): GenresCollectionWithCountKmm {
	return GenresCollectionWithCountKmm(
		totalCount = totalCount ?: 0,
		items = items?.mapNotNull { item -> item.toKmm() } ?: emptyList(),
	)
}
