/*
 * Converts network multi-book cards into shared models: each item maps every non-null content
 * variant through its own toKmm, and the whole card becomes null when the item list is missing.
 */
package ru.telvolin.books.octopus.mappers.response.cards

import ru.telvolin.books.octopus.entity.response.cards.MultiCardContentKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardKmm
import ru.telvolin.books.octopus.mappers.response.cards.multiCard.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.MultiBookItemModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.MultiBookModelNet

/**
 * A missing isAdult counts as false, and an empty items list still yields a card.
 */
internal fun MultiBookModelNet.toKmm(): MultiCardKmm? { return MultiCardKmm(
    isAdult = isAdult ?: false,
    items = (items ?: return null).map { modelNet -> modelNet.toKmm() },
) }

internal fun MultiBookItemModelNet.toKmm(): MultiCardContentKmm = MultiCardContentKmm(
    textBook = textBook?.toKmm(),
    comics = comics?.toKmm(),
    audioBook = audioBook?.toKmm(),
    pressa = pressa?.toKmm(),
    summary = summary?.toKmm(),
)
