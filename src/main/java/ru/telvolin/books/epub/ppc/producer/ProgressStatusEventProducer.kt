/*
 * Write-side contract for updating the progress status widget type.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType

interface ProgressStatusEventProducer {
    suspend fun emit(state: ProgressStatusWidgetType)
}
