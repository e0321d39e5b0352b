/*
 * Write-side contract for pushing a new EpubMenuState to observers.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.epub.ui.ppc.EpubMenuState

interface MenuStateEventProducer {
    suspend fun emit(state: EpubMenuState)
}
