/*
 * Collects the delivered-text-message flow into SendMessageSuccessCollector. It suspends until
 * that flow completes, and the scope argument is unused.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

public class ObserveFlowLambda(
    private val presenter: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.watchDeliveredTextMessageUseCase(Unit).collect(
            collector = SendMessageSuccessCollector(
                presenter
            )
        )
    }
}
