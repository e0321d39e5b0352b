/*
 * Holds the progress status widget type, starting at Measuring, in a state flow. Emit replaces it,
 * and collectors that fall behind see only the latest value.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType

internal class ProgressStatusProducer : ProgressStatusObserveProducer, ProgressStatusEventProducer {
    private val privateState = MutableStateFlow<ProgressStatusWidgetType>(ProgressStatusWidgetType.Measuring)
    override val progressStatusState: StateFlow<ProgressStatusWidgetType> = privateState.asStateFlow()

    override suspend fun emit(state: ProgressStatusWidgetType) {
        privateState.emit(state)
    }
}
