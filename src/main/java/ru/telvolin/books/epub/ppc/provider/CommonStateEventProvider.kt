package ru.telvolin.books.epub.ppc.provider

/**
 * Responsible for changing state of common[Flow]
 *
 */
interface CommonStateEventProvider {

    /**
     * Action to set state on common[Flow]
     *
     * @param commonEvent desired state of common[Flow]
     */
    suspend fun emit(commonEvent: CommonEvent)
}
