/*
 * Converts a network review list by mapping each entry through the single-review converter; a null
 * list becomes an empty one.
 */
package ru.telvolin.books.octopus.mappers.response.cards.review

import ru.telvolin.books.octopus.entity.response.cards.review.ReviewListModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.review.ReviewListModelNet

fun ReviewListModelNet.toKmm(): ReviewListModelKmm = ReviewListModelKmm(
    items = items?.map { it.toKmm() }.orEmpty()
)
