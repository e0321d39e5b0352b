package ru.telvolin.books.epub.ppc.producer

/**
 * Responsible for changing scroll state of the common vertical scrollable container.
 *
 */
interface VolumeScrollEnabledEventProducer {

    /**
     * Action to set scroll state on the common vertical scrollable container.
     *
     * @param state desired scroll state of the common vertical scrollable container.
     */
    suspend fun emit(state: Boolean)
}
