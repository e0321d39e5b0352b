package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsFlowTransform(
    private val self: CombinedStateFlow<*>
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * Emits exactly one transformed value for each combined array it receives, and the transform
     * sees an untyped Array<*>.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Array<Any?>) {
        // Copies the latest values into a fresh array before handing them to the transform
        val items = self.arrayFactory(value.size, { value[it] }) as Array<*>
        collector.emit(self.transform(items))
    }
}
