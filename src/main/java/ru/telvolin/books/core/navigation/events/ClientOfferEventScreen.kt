/*
 * An event screen with a fixed name. Only its content varies, built from the media id, title and
 * type.
 */
package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.common.MediaContent

class ClientOfferEventScreen(
    mediaContent: MediaContent
) : ContentEventualScreen {

    override val content = EventContent(mediaContent.id, mediaContent.title, mediaContent.contentType)

    override val eventScreenName = "/clientoffer"
}
