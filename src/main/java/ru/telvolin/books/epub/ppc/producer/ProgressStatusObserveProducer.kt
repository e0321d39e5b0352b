/*
 * Read-side contract that exposes the progress status widget type as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType

interface ProgressStatusObserveProducer {
    val progressStatusState: StateFlow<ProgressStatusWidgetType>
}
