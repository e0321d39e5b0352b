package ru.telvolin.books.core.navigation.events

/**
 * Используется для создания события экрана подборки (/podborki)
 */
class CompilationEventScreen(
    override val content: EventContent,
    collectionEventType: CollectionEventType
) : ContentEventualScreen {

    /**
     * PRESS with id 3 gives "/podborki/pressa/3" through CollectionEventType.toString.
     */
    override val eventScreenName = "/podborki/${collectionEventType}/${content.id}"
}
