/*
 * Suspending callable that emits null into the wrapped state-flow collector.
 */
package ru.telvolin.support_chat

internal class FlowEmitContinuation2(private val flow: StateFlowCollector<Any?>) {
    suspend operator fun invoke() = flow.emit(null)
}
