/*
 * Decides when to show the subscription-over modal. On construction it watches auth and sets a
 * settings flag on logout; observe passes each subscriptions list only while that flag is set and
 * a modal date has passed, and hide clears the flag.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.mapToUnit
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.settings.AppUserSettings

class SubscriptionOverUseCase(
    coroutineScope: AppCoroutineScope,
    private val appUserSettings: AppUserSettings,
    val authProxy: AuthProxy,
    private val subscriptionRepository: SubscriptionRepository
) : CoroutineScope by coroutineScope {

    init {
        // Marks the subscription as over whenever the user is not logged in
        launch {
            authProxy.observeAuth()
                .map { it?.isUserLoggedIn() ?: false }
                .distinctUntilChanged()
                .collect {
                    if (!it) {
                        appUserSettings.setSubscriptionOver(true)
                    }
                }
        }
    }

    fun observe(): Flow<Unit> {
        return subscriptionRepository.observeAvailableSubscriptions()
            .filter { realList ->
                val showSubscriptionOver = appUserSettings.showSubscriptionOver()
                realList.orEmpty().isNeedShowModalDateHasCome() && showSubscriptionOver
            }.mapToUnit()
    }

    fun hide() = appUserSettings.setSubscriptionOver(false)
}

/**
 * Only the first item with a modal date counts; later ones are ignored.
 */
private fun findActive(list: List<SubscriptionItem>) =
    list.find { it.clientSubscription.showModalCardDateTime != null }

/**
 * False when no item has a date or the date is still in the future.
 */
private fun List<SubscriptionItem>.isNeedShowModalDateHasCome() =
    findActive(this)?.clientSubscription
        ?.showModalCardDateTime
        ?.let { DateTime(it) }
        ?.let { time -> DateTime.now().isAfter(time) }
        ?: false
