/*
 * Read-side contract exposing a nullable brightness UI state as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState

interface BrightnessObserveProducer {
    val state: StateFlow<BrightnessUiState?>
}
