/*
 * Stores the currently selected GeneralSubscription in a nullable state flow. emit replaces it,
 * and state gives collectors the latest value as read-only.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription

class SelectedSubscriptionProvider : SelectedSubscriptionEventProvider,
    SelectedSubscriptionObserveProvider {

    /**
     * Starts as null until a selection is emitted.
     */
    private val privateState = MutableStateFlow<GeneralSubscription?>(null)

    override suspend fun emit(state: GeneralSubscription?) {
        privateState.emit(state)
    }

    override val state: StateFlow<GeneralSubscription?>
        get() = privateState.asStateFlow()

}
