/*
 * Converts a network publishers page into the shared model, defaulting a missing total to 0.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.PublishersCollectionWithCountKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.PublishersCollectionWithCountNet

/**
 * Items whose conversion returns null are dropped, and a null list becomes empty.
 */
fun PublishersCollectionWithCountNet.toKmm(): PublishersCollectionWithCountKmm =
    PublishersCollectionWithCountKmm(
        totalCount = totalCount ?: 0,
        items = items?.mapNotNull { it.toKmm() } ?: listOf(),
    )
