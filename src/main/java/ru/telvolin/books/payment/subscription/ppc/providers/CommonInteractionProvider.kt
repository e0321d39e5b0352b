/*
 * Routes screen interactions from emit to collectors of interactionFlow through one event flow
 * built by flow(FlowType.LISTENER).
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

/**
 * Provider действий экрана подписки
 */
internal class CommonInteractionProvider : CommonInteractionActionProvider, CommonInteractionObserveProvider,
    CommonInteractionEventProvider {

    private val privateFlow: KotlinFlow<CommonInteraction> = flow(FlowType.LISTENER)

    /**
     * One body serves both emit declarations, because the action and event interfaces declare the
     * same signature.
     */
    override suspend fun emit(interaction: CommonInteraction) {
        privateFlow.emit(interaction)
    }

    override val interactionFlow: Flow<CommonInteraction>
        get() = privateFlow.observe()
}
