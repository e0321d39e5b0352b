/*
 * Holds one subscriptions list state, one ProcessState and the selected subscription, which may be
 * null.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState

class ListProcessState(
    val listState: SubscriptionsListState,
    val processState: ProcessState,
    val selectedSubscriptions: GeneralSubscription?,
)
