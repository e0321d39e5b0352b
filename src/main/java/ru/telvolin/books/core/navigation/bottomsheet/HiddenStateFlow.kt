/*
 * Turns a flow of sheet values into a flow of true signals, one for each Hidden value.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Адаптер для флоу
 */
private class HiddenStateFlow(private val source: Flow<ModalBottomSheetValue>) : Flow<Boolean> {

    /**
     * Every collect call collects the source again, with a new HiddenStateCollector around the
     * caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(HiddenStateCollector(collector))
}
