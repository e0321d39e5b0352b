package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow

/**
 * Provider действий в результате взаимодейсвия с пользователем
 */
internal interface DialogInteractionObserveProvider {

    /**
     * Actions arrive as a Flow, not as a held state.
     */
    val actionFlow: Flow<DialogInteractionAction>
}
