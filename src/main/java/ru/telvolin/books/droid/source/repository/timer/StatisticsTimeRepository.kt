/*
 * Queues reading-time statistics through a listener flow and sends them to the server from an
 * app-wide coroutine, so syncContentTime only emits and returns. Each emitted pair goes through
 * syncTime, which sends any positive offline time stored for the client alongside the current
 * time, with local storage as the fallback.
 */
package ru.telvolin.books.droid.source.repository.timer

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.timer.provider.StatisticData
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.interactors.subscriptions.time.StatisticsTimeInteractor
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage

class StatisticsTimeRepository(
    private val statisticsTimeStorage: StatisticsTimeStorage,
    private val statisticsTimeInteractor: StatisticsTimeInteractor,
    appScope: AppCoroutineScope,
) {

    /**
     * Carries (clientId, data) pairs from syncContentTime to the collector started in init.
     */
    private val syncFlow: KotlinFlow<Pair<String, StatisticData>> = flow(FlowType.LISTENER)

    init {
        // The collector runs in appScope, not in the caller's scope; collect handles one pair at a
        // time, so each syncTime finishes before the next pair is taken.
        appScope.launch {
            syncFlow.observe().collect { (clientId, data) ->
                syncTime(clientId, data)
            }
        }
    }

    suspend fun syncContentTime(clientId: String, data: StatisticData) {
        syncFlow.emit(clientId to data)
    }

    // Sends the stored offline time and the current time in parallel; the current time is
    // stored locally when sending fails, the offline time is cleared when sending succeeds.
    private suspend fun syncTime(clientId: String, data: StatisticData) {
        // A failed read, a null value or a non-positive value such as 0 all give null, so no
        // offline request is sent.
        val offlineTime = toResult {
            statisticsTimeStorage.getTime(clientId)
        }
            .data()
            .takeIf { isTimeNotNull ->
                isTimeNotNull?.let { it > 0 } ?: false
            }
        coroutineScope {
            val offlineSync = async {
                offlineTime?.let { time ->
                    val response = toResult {
                        statisticsTimeInteractor.synchronizeOfflineStatisticUserTime(time.toInt())
                    }

                    if (!response.hasError()) {
                        statisticsTimeStorage.clearTimeForClient(clientId)
                    }
                }
            }
            listOf(
                offlineSync,
                async {
                    val response = toResult {
                        statisticsTimeInteractor.synchronizeStatisticUserTime(data.contentId, data.time.inWholeSeconds.toInt())
                    }
                    if (response.hasError()) {
                        // Waits for the offline attempt first, so its clearing after a successful
                        // send runs before these seconds are inserted rather than after them.
                        offlineSync.await()
                        statisticsTimeStorage.insertStatisticTime(clientId, data.time.inWholeSeconds)
                    }
                }
            )
        }.awaitAll()
    }
}
