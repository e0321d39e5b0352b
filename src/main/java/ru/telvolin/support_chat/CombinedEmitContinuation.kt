/*
 * Suspending callable that emits null into the wrapped transforming collector.
 */
package ru.telvolin.support_chat

internal class CombinedEmitContinuation(private val flow: TransformingFlowCollector<Any?>) {
    suspend operator fun invoke() = flow.emit(null)
}
