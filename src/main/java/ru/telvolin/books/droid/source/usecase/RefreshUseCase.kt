/*
 * Turns purchase, subscription and sign-out events into one refresh signal, and asks for client
 * subscriptions again when MainActivity resumes after its first resume. Both pipelines start in
 * init on the injected scope, so building the object starts collection at once. Consumers
 * subscribe to refreshFlow, which emits when privateFlow.call() runs.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.throttleFirst
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.orientation.ActivityEvent
import ru.telvolin.orientation.ActivityEventObserver

/**
 * Источник сигналов обновления данных о покупках и подписках.
 */
class RefreshUseCase(
    scope: AppCoroutineScope,
    purchasedContentRepository: PurchasedContentRepository,
    subscriptionRepository: SubscriptionRepository,
    authProxy: AuthProxy,
    activityEventObserver: ActivityEventObserver
) {

    /**
     * Only this class calls privateFlow; outside code gets the observed view through refreshFlow.
     */
    private val privateFlow: KotlinFlow<Unit> = flow(FlowType.LISTENER)
    val refreshFlow: Flow<Unit> = privateFlow.observe()

    init {
        // запрос подписок при каждом повторном возобновлении MainActivity
        scope.launch {
            activityEventObserver.activityState()
                .filter {
                    // Only MainActivity resumes pass this filter. The drop(1) below skips the
                    // first of them, so getClientSubscriptions runs from the second resume onward.
                    it is ActivityEvent.Resumed && it.activity is MainActivity
                }
                .drop(1)
                .collect {
                    subscriptionRepository.getClientSubscriptions()
                }
        }

        // сигнал обновления при изменении покупок, статуса подписок или при смене авторизации на false
        scope.launch {
            // The first purchased-content emission is dropped, and auth changes count only when
            // the value becomes false. throttleFirst(1_000) passes the first event of a burst
            // within that window, so several sources firing together give one call.
            merge(
                purchasedContentRepository.observePurchasedContent().drop(1),
                subscriptionRepository.observeSubscriptionsStatusChanges(),
                authProxy.observeAuthChanging().filter { !it }
            )
                .throttleFirst(1_000)
                .collect { privateFlow.call() }
        }
    }

}
