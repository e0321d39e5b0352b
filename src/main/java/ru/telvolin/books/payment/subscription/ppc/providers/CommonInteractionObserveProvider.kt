/*
 * Read side for screen interactions, delivered as events rather than held state.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow

internal interface CommonInteractionObserveProvider {

    val interactionFlow: Flow<CommonInteraction>
}
