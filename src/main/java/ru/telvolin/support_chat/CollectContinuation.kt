/*
 * Suspending callable that runs collect with null on the wrapped mapper.
 */
package ru.telvolin.support_chat

internal class CollectContinuation(private val flow: MessageMapper) {
    suspend operator fun invoke() = flow.collect(null)
}
