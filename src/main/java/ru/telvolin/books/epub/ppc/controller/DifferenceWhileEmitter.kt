package ru.telvolin.books.epub.ppc.controller

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Remembers the value obtained while [predicate] holds and, on the first value that fails it,
 * emits the remembered value paired with the new one, skipping pairs that [areEquals] considers equal.
 */
internal class DifferenceWhileEmitter<T : Any, R : Any>(
    private val `$receiver`: Flow<T?>,
    private val predicate: (T?) -> Boolean,
    private val getValue: suspend (T?, Boolean) -> R,
    private val areEquals: (R, R) -> kotlin.Boolean
) {

    public suspend fun collect(collector: FlowCollector<Pair<R, R>>) {
        val oldData = Ref.ObjectRef<R?>()
        val diffFlow = flow<Pair<R, R>> {
            `$receiver`.collect { value ->
                if (predicate(value)) {
                    // Each passing value overwrites the stored one, so a pair starts from the last
                    // value seen while the predicate held.
                    oldData.element = getValue(value, true)
                } else {
                    val initialValue = oldData.element ?: return@collect
                    emit(initialValue to getValue(value, false))
                    // Cleared even when the pair is later filtered out as equal, so consecutive
                    // failing values yield at most one pair.
                    oldData.element = null
                }
            }
        }

        diffFlow.collect { pair ->
            if (!areEquals(pair.first, pair.second)) {
                collector.emit(pair)
            }
        }
    }
}
