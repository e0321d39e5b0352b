/*
 * Emits one count downstream per incoming set, so an empty set forwards 0 and {3, 7} forwards 2.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

// Коллектор, который возвращает размер пришедшего набора.
public class SetSizeCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Set<Int>> {
    override suspend fun emit(value: Set<Int>) {
        collector.emit(value.size)
    }
}
