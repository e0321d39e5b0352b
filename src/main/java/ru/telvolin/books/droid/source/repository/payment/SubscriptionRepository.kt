/*
 * Fetches client subscriptions from the server, caches them in PaymentStorage and publishes
 * changes through four listener flows. getClientSubscriptions is the central path: after a
 * successful fetch it stores the list through updateAvailableSubscriptions. It then schedules a
 * delayed re-fetch when the active subscription ends within an hour, and signals
 * subscriptionFailedFlow when any item is inactive. subscribe and deleteClientSubscription call it
 * afterwards, so the cache and flows follow the server change. When the fetch throws, the stored
 * list is returned instead and no flow emits.
 */
package ru.telvolin.books.droid.source.repository.payment

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.getRepositoryScope
import ru.telvolin.books.droid.source.manager.ProcessDelayer
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.interactors.payment.PaymentInteractor
import ru.telvolin.books.octopus.tools.getJobKeyForParams
import ru.telvolin.books.octopus.tools.withBlockDuplicate
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.PaymentStorage

/**
 * Compares subscriptions only by their (status, activeBeforeDateTime, subscriptionId) triples, so
 * changes in other fields are ignored. Order is ignored, and so are repeats: [x, x] against [x]
 * gives an empty diff and returns false. If only the end date of subscription 5 moves, its triples
 * differ and the result is true.
 */
fun isStatusChanged(
    newSubs: List<SubscriptionItem>,
    oldSubs: List<SubscriptionItem>
): Boolean {
    val newSubsStatuses = newSubs.map {
        Triple(it.clientSubscription.status, it.clientSubscription.activeBeforeDateTime, it.clientSubscription.subscriptionId) }
    val oldSubsStatuses = oldSubs.map {
        Triple(it.clientSubscription.status, it.clientSubscription.activeBeforeDateTime, it.clientSubscription.subscriptionId) }
    val diff = newSubsStatuses diff oldSubsStatuses
    return diff.isNotEmpty()
}

/**
 * Returns the symmetric difference, with items of this list first. Subtracting a set removes every
 * occurrence, so [1, 2, 3] diff [2, 4] gives [1, 3, 4]. Repeats that are absent from the other
 * list survive: [1, 1] diff [] gives [1, 1].
 */
infix fun <T> List<T>.diff(list: List<T>): List<T> {
    val thisDiff = this - list.toSet()  // Using toSet() for faster check of containment
    val listDiff = list - this.toSet()
    return (thisDiff + listDiff).toList()
}

class SubscriptionRepository(
    appCoroutineScope: AppCoroutineScope,
    private val paymentInteractor: PaymentInteractor,
    private val paymentStorage: PaymentStorage,
    private val processDelayer: ProcessDelayer,
) {

    /**
     * Scope in which withBlockDuplicate runs getClientSubscriptions and getSubscriptions.
     */
    private val scope = appCoroutineScope.getRepositoryScope(SubscriptionRepository::class.simpleName)
    suspend fun getLocalClientSubscriptions(): Response<List<SubscriptionItem>?> = toResult {
        paymentStorage.getSubscriptions()
    }

    suspend fun subscribe(
        subscriptionId: Int,
        billingTypeId: Int,
    ): Response<ServerData<SubscribeModel>> = toResult {
        // Re-fetches client subscriptions after the server call so storage and the listener flows
        // pick up the change. The value returned is still the subscribe response.
        paymentInteractor.subscribe(subscriptionId, billingTypeId).also {
            getClientSubscriptions().dataNotNull()
        }
    }

    suspend fun subscriptionCheck(
        subscriptionId: Int,
        billingTypeId: Int,
    ): Response<ServerData<SubscriptionCheckModel>> = toResult {
        paymentInteractor.subscriptionCheck(subscriptionId, billingTypeId)
    }

    suspend fun deleteClientSubscription(clientSubscriptionId: Int): Response<ServerData<SubscribeModel>> = toResult {
        // Re-fetches client subscriptions after deletion, as subscribe does.
        paymentInteractor.deleteClientSubscription(clientSubscriptionId).also {
            getClientSubscriptions().dataNotNull()
        }
    }

    /**
     * Emits the stored list first, then every list passed to updateAvailableSubscriptions.
     * distinctUntilChanged drops an emission equal to the one before it, and the storage read runs
     * on the IO dispatcher.
     */
    fun observeAvailableSubscriptions(): Flow<List<SubscriptionItem>?> =
        availableSubscriptionsFlow.observe()
            .onStart {
                emit(paymentStorage.getSubscriptions())
            }.distinctUntilChanged().flowOn(Dispatchers.IO)

    /**
     * Carries only the difference between the old cache and the new list, never the full list.
     */
    fun observeChangesAvailableSubscriptions(): Flow<List<SubscriptionItem>?> =
        changesAvailableSubscriptionsFlow.observe()

    fun observeSubscriptionsStatusChanges() = subscriptionStatusChanges.observe()

    private val availableSubscriptionsFlow =
        flow<List<SubscriptionItem>?>(FlowType.LISTENER)

    private val changesAvailableSubscriptionsFlow =
        flow<List<SubscriptionItem>?>(FlowType.LISTENER)

    /**
     * Fires Unit whenever a fetched list holds an INACTIVE subscription, from both the direct
     * fetch and the delayed re-fetch.
     */
    private val subscriptionFailedFlow =
        flow<Unit>(FlowType.LISTENER)

    /**
     * Receives the full list only when isStatusChanged reports a difference.
     */
    private val subscriptionStatusChanges =
        flow<List<SubscriptionItem>?>(FlowType.LISTENER)

    suspend fun clientSubscriptionsBillingTypesGet(clientSubscriptionId: Int): Response<ServerData<ClientSubscriptionBillingTypesModel>> =
        toResult {
            paymentInteractor.clientSubscriptionsBillingTypesGet(clientSubscriptionId)
        }

    suspend fun clientSubscriptionsBillingTypePut(clientSubscriptionId: Int, billingTypeId: Int): Response<ServerData<Unit>> {
        return toResult {
            paymentInteractor.clientsSubscriptionsBillingTypePut(clientSubscriptionId, billingTypeId)
        }
    }

    suspend fun getSubscriptionBanner(): Response<ServerData<SubscriptionBanner>> = toResult {
        paymentInteractor.getSubscriptionBanner()
    }

    /**
     * The deferred result of withBlockDuplicate is awaited. Inside, storing and emitting come
     * first, then scheduling, then failure notification. Any exception in this block, including
     * one from updateAvailableSubscriptions, is caught and replaced by the stored subscriptions,
     * so the Response is still built from data.
     */
    suspend fun getClientSubscriptions(): Response<ServerData<List<SubscriptionItem>>> =
        scope.withBlockDuplicate(getJobKeyForParams<Any>("getClientSubscriptions")) {
            toResult {
                try {
                    paymentInteractor.getClientSubscriptions().also {
                        val subs = it.data
                        updateAvailableSubscriptions(subs)
                        val activeSubscription = tryToFindActive(subs)
                        if (activeSubscription != null) {
                            // Only the first active item's end date is used, because
                            // tryToFindActive returns the first match.
                            repeatIfNeeded(DateTime(activeSubscription.clientSubscription.activeBeforeDateTime))
                        }
                        errorNotifyIfNeeded(subs)
                    }
                } catch (e: Exception) {
                    // Fall back to the locally stored subscriptions
                    ServerData(paymentStorage.getSubscriptions().orEmpty())
                }
            }
        }.await()

    suspend fun getSubscriptions(): Response<ServerData<SubscriptionsList>> =
        scope.withBlockDuplicate(getJobKeyForParams<Any>("getSubscriptions")) {
            toResult {
                paymentInteractor.getSubscriptions()
            }
        }.await()

    /**
     * Emits the previous cache as the change list and an empty full list. If the old cache held
     * two items, both go to the changes flow, and the status flow fires as well because their
     * triples no longer match.
     */
    suspend fun clearAvailableSubscriptions() = toResult {
        updateAvailableSubscriptions(emptyList())
    }

    suspend fun clientSubscriptionsTarifficationPut(subscriptionId: Int) = toResult {
        paymentInteractor.clientSubscriptionsTarifficationPut(subscriptionId)
    }

    fun observeSubscriptionFailed(): Flow<Unit> = subscriptionFailedFlow.observe()

    suspend fun getFragmentEndDialogModal(bookId: Int): Response<ServerData<FragmentEndDialogModel>> = toResult {
        paymentInteractor.previewPayModal(bookId)
    }

    /**
     * The old list must be read before the insert, or the diff would compare the new list with
     * itself and always be empty.
     */
    private suspend fun updateAvailableSubscriptions(subscriptionList: List<SubscriptionItem>) {
        val oldSubs = paymentStorage.getSubscriptions()
        paymentStorage.insertSubscriptions(subscriptionList)

        // An altered item shows up twice: the old A and the new A' both reach the changes flow as
        // [A, A'].
        changesAvailableSubscriptionsFlow.emit(oldSubs diff subscriptionList)

        availableSubscriptionsFlow.emit(subscriptionList)

        if (!isStatusChanged(subscriptionList, oldSubs)) return
        subscriptionStatusChanges.emit(subscriptionList)
    }

    // Schedules a refresh of client subscriptions when the active one ends within an hour
    private fun repeatIfNeeded(activeDateBefore: DateTime) {
        // For an end 30 minutes away, the period is 1800 s and the repeat is requested after
        // 1_800_000 ms. An end already in the past gives a negative period, which also passes this
        // check.
        val period = Duration(DateTime.now(), activeDateBefore)
        if (period.standardSeconds <= 3_600L) {
            processDelayer.repeatRequest(period.millis) {
                // The delayed fetch notifies failure before storing, the reverse of the order in
                // getClientSubscriptions. It never calls repeatIfNeeded, so it does not schedule
                // another repeat.
                toResult {
                    paymentInteractor.getClientSubscriptions()
                }.data()?.let {
                    // A failed call gives null data, and null inner data ends the repeat block, so
                    // nothing is stored or emitted.
                    val subscriptions = it.data ?: return@repeatRequest
                    errorNotifyIfNeeded(subscriptions)
                    updateAvailableSubscriptions(subscriptions)
                }
            }
        }
    }

    private suspend fun errorNotifyIfNeeded(subscriptions: List<SubscriptionItem>) {
        // Emits at most once per call, however many items are inactive.
        tryToFindInactive(subscriptions) ?: return
        subscriptionFailedFlow.emit(Unit)
    }

    /**
     * Returns the first ACTIVE item in list order, or null if there is none.
     */
    private fun tryToFindActive(subscriptions: List<SubscriptionItem>): SubscriptionItem? {
        return subscriptions.firstOrNull {
            it.clientSubscription.status.id == StatusTypeEnum.ACTIVE
        }
    }

    private fun tryToFindInactive(subscriptions: List<SubscriptionItem>): SubscriptionItem? {
        return subscriptions.firstOrNull {
            it.clientSubscription.status.id == StatusTypeEnum.INACTIVE
        }
    }
}
