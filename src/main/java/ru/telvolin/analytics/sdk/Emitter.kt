/*
 * Drains stored events to the collector, common events first and then error events, each in
 * batches of batchSize() read afresh for every batch. A mutex keeps calls to sendAll from
 * overlapping. The state moves to Sending, then to Awaiting once both tables are empty, or to
 * Retrying at the first failed batch. Every change is written to prefs as well as to the
 * StateFlow.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Sends stored events in batches; a batch is deleted only after the collector accepted it, and a
 * failed batch goes back to the unsent pool.
 */
internal class Emitter(
    private val eventDao: CommonEventDao,
    private val errorDao: ErrorEventDao,
    private val messageStore: MessageStore,
    private val prefs: PrefsStorage,
    private val flowId: String,
    private val batchSize: () -> Int,
    private val retryDelay: Long = DEFAULT_RETRY_DELAY,
) {
    private val mutex = Mutex()
    private val stateConverter = EmitterStateConverter()
    /**
     * Starts from the state persisted by an earlier run; a missing or unreadable value gives
     * Awaiting.
     */
    private val _state = MutableStateFlow(stateConverter.toState(prefs.getString(KEY_STATE, null)))

    val state: StateFlow<EmitterState> = _state

    /**
     * Returns true when everything stored was accepted.
     */
    suspend fun sendAll(): Boolean = mutex.withLock {
        setState(EmitterState.Sending)
        while (true) {
            val events = eventDao.takeEvents(batchSize())
            if (events.isEmpty()) break
            val ids = events.map { it.id }
            if (send(events.map { it.event }, ids)) {
                eventDao.deleteByIds(ArrayList(ids))
            } else {
                // One failed batch ends the run; the sending marks on common events are reset
                // before returning false.
                eventDao.resetSending()
                return@withLock retryLater()
            }
        }
        while (true) {
            // Error events are only tried once no common events remain.
            val errors: List<ErrorEvent> = errorDao.loadEvents(batchSize())
            if (errors.isEmpty()) break
            if (send(errors.map { it.setCounterFromTimestamp().event }, errors.map { it.id })) {
                errorDao.deleteEvents(errors)
            } else {
                return@withLock retryLater()
            }
        }
        setState(EmitterState.Awaiting)
        true
    }

    private suspend fun send(events: List<EventPayload>, ids: List<Long>): Boolean {
        val response = try {
            messageStore.requestMessages(events.toListMessageRequest(), ids, flowId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(TAG, "Batch failed", t = e)
            null
        }
        Logger.d(TAG, "Batch of ${ids.size} events: ${response?.code}")
        // A thrown exception leaves response null, which counts as a failure just like an
        // unsuccessful status.
        return response?.isSuccessful == true
    }

    private fun retryLater(): Boolean {
        // For example, with the default 60000 ms delay at time 1000000 the state becomes
        // Retrying(1060000).
        setState(EmitterState.Retrying(System.currentTimeMillis() + retryDelay))
        return false
    }

    private fun setState(state: EmitterState) {
        _state.value = state
        prefs.putString(KEY_STATE, stateConverter.fromState(state))
    }

    private companion object {
        const val TAG = "Emitter"
        const val KEY_STATE = "ru.telvolin.analytics.emitter.state"
        const val DEFAULT_RETRY_DELAY = 60_000L
    }
}
