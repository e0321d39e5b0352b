/*
 * The name joins the type's toString value and the content id, so AUDIO with id 5 gives
 * /collection/audio/5.
 */
package ru.telvolin.books.core.navigation.events

class CollectionEventScreen(
    override val content: EventContent,
    collectionEventType: CollectionEventType
) : ContentEventualScreen {

    override val eventScreenName = "/collection/${collectionEventType}/${content.id}"
}
