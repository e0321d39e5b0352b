/*
 * Write-only contract that pushes UiEvent values to whoever observes them.
 */
package ru.telvolin.books.epub.ppc.producer

interface EpubUiNotifierEventProducer {
    fun sendEvent(event: UiEvent)
}
