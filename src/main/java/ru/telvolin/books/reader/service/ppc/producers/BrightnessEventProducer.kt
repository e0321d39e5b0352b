/*
 * Write side of the brightness state, where emit publishes a non-null state.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState

interface BrightnessEventProducer {

    suspend fun emit(state: BrightnessUiState)

}
