package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Сбор значений потока и отправка их в начальные данные шторки.
 */
internal class ProduceStateEmitter<T>(
    private val produceScope: ProduceStateScope<ModalBottomSheetInitialData?>,
) : FlowCollector<ModalBottomSheetInitialData> {
    /**
     * Сбор значения.
     */
    override suspend fun emit(value: ModalBottomSheetInitialData) {
        // Each collected value replaces the produced state, so only the latest value is kept.
        produceScope.value = value
    }
}
