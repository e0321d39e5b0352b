/*
 * Collects the flow through a FunctionFlowCollector built around the callback, suspending until
 * collection ends.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

internal class CollectFlowCoroutine(
    private val flow: Flow<Any?>,
    private val collector: (Any?) -> Unit,
) {

    suspend fun collect() {
        flow.collect(FunctionFlowCollector(collector))
    }
}
