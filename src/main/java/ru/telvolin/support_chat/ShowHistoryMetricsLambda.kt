/*
 * When run, reports that history was shown successfully to the view model's analytics, ignoring
 * the coroutine scope.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

private class ShowHistoryMetricsLambda(
    private val presenter: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.supportAppMetrica.forwardEvent(
            ChatMetricaEvent.ShowHistorySuccess
        )
    }
}
