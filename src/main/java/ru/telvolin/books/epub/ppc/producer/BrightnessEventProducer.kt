/*
 * Write-side contract for publishing brightness UI state from a coroutine.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState

interface BrightnessEventProducer {
    suspend fun emit(state: BrightnessUiState)
}
