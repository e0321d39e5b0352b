/*
 * Loads the appeals list through the view model's use case and publishes the result to
 * appealsState, sending one analytics event for each outcome. With no internet it emits
 * Failed(DefaultSettings()) and does not load at all.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Loads the appeals list, reports the outcome to analytics and publishes the resulting state
 */
internal class AppealsLoadTask(private val viewModel: AppealsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            if (connectionState.value == ConnectionState.NO_INTERNET) {
                supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowAppealsFailure)
                appealsState.emit(Failed(DefaultSettings()))
                // Returning here keeps the use case from being called while offline.
                return
            }
            when (val historyState = loadAppealsUseCase.loadAppeals()) {
                is UseCaseSuccess -> {
                    // Success data must be a List, otherwise this cast throws.
                    val items = historyState.data as List<*>
                    val appealsListState = ItemsSuccess(items)
                    appealsState.emit(appealsListState)
                    // An empty list still counts as success; only the analytics event differs.
                    if (items.isEmpty()) {
                        supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowEmptyListAppeals)
                    } else {
                        supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowAppeals)
                    }
                }
                is ErrorResult -> {
                    supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowAppealsFailure)
                    appealsState.emit(Failed(historyState.exception))
                }
            }
        }
    }
}
