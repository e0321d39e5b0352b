/*
 * Converts a network sequence entry into the shared model, filling a missing name and order with
 * defaults.
 */
package ru.telvolin.books.octopus.mappers.response.cards.common

import ru.telvolin.books.octopus.entity.response.cards.common.OrderSequenceModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.common.OrderSequenceModelNet

fun OrderSequenceModelNet.toKmm(): OrderSequenceModelKmm? {
    // An absent id makes the whole result null instead of a partial model.
    val id = id ?: return null
    return OrderSequenceModelKmm(
        id = id,
        name = name ?: "",
        order = order ?: 0,
    )
}
