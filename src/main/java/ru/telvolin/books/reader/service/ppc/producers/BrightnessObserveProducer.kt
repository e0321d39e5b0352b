/*
 * Read side of brightness, where the flow is null before any emit.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState

interface BrightnessObserveProducer {
    val state: StateFlow<BrightnessUiState?>
}
