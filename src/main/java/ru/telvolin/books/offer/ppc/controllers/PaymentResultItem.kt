/*
 * Holds the screen params, current offer and payment result that are combined into one emission.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.PaymentResult
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class PaymentResultItem(
    val params: ClientOfferScreenParams,
    val offer: ClientOffer,
    val paymentResult: PaymentResult
)
