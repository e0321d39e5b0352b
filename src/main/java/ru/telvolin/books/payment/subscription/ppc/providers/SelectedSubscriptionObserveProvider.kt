/*
 * Read side of the selected subscription. The value may be null, so readers must handle the case
 * where nothing is selected.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription

interface SelectedSubscriptionObserveProvider {

    /**
     * Информация о выбранной подписке
     */
    val state: StateFlow<GeneralSubscription?>

}
