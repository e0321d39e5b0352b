/*
 * Collector that ignores the emitted orientation and calls onNeedChangeStyle for every emission.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import kotlinx.coroutines.flow.FlowCollector

internal class OrientationCollector(
    private val onNeedChangeStyle: () -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = onNeedChangeStyle()
}
