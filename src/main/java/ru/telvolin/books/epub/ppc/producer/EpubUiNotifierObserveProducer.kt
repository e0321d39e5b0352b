/*
 * Read-only contract that exposes UiEvent values as a Flow for collectors.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.Flow

interface EpubUiNotifierObserveProducer {
    val eventsFlow: Flow<UiEvent>
}
