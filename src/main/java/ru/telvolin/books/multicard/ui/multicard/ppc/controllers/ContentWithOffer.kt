/*
 * Pairs a multi-card model with a client offer for the offer analytics pipeline.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

internal class ContentWithOffer(
    val content: MultiCardModel,
    private val offer: ClientOffer,
)
