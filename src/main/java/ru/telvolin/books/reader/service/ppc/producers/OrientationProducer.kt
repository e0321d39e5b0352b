/*
 * Backs both orientation interfaces with one state flow that starts at DEFAULT, and its type is
 * inferred from that value. Emitting the current orientation again is dropped by the flow.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType

class OrientationProducer : OrientationEventProducer, OrientationObserveProducer {

    private val privateState = MutableStateFlow(ReaderOrientationType.DEFAULT)
    override val state = privateState.asStateFlow()

    override suspend fun emit(orientation: ReaderOrientationType) {
        privateState.emit(orientation)
    }
}
