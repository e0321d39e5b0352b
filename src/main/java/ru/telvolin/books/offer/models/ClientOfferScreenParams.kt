/*
 * Models the parameters a client offer screen is opened with. Both variants carry the offer place
 * and media content, and only Offer adds a ClientOffer. Being java.io.Serializable, writing an
 * instance succeeds only if the held types are serializable too.
 */
package ru.telvolin.books.offer.models

import java.io.Serializable
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.OfferPlace

sealed class ClientOfferScreenParams(
    val offerPlace: OfferPlace,
    val content: MediaContent
) : Serializable {

    class Offer(
        offerPlace: OfferPlace,
        content: MediaContent,
        val clientOffer: ClientOffer
    ) : ClientOfferScreenParams(offerPlace, content)

    /**
     * Content has no ClientOffer, so ClientOfferController forwards nothing for it.
     */
    class Content(
        offerPlace: OfferPlace,
        content: MediaContent
    ) : ClientOfferScreenParams(offerPlace, content)
}
