/*
 * Tracking calls are queued on an unbounded channel drained by one coroutine, which stores events
 * in the database and, on flush, reports dropped-event counts and sends what is stored. Because
 * that single consumer takes commands in order, sync can wait for everything queued before it.
 * Construction applies the config, creates the install id and install event on first run, and in
 * the main process starts a periodic send that runs outside the queue.
 */
package ru.telvolin.analytics.sdk

import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/**
 * The API behind MTSAnalytics: commands run one at a time in call order, so a flush sends every
 * event tracked before it.
 */
internal class AnalyticsTracker(private val di: ComponentContainer) : MtsAnalyticsApi, Flushable {

    private sealed interface Command {
        class Track(val type: ETypeInternal, val name: String, val params: Map<String, String>, val time: Long) : Command
        object Flush : Command
        class Sync(val done: CompletableDeferred<Unit>) : Command
    }

    /**
     * Unlimited capacity lets trySend succeed without suspending while the channel is open, so
     * tracking calls never block the caller.
     */
    private val commands = Channel<Command>(Channel.UNLIMITED)

    init {
        updateConfig(di.config)
        if (!di.prefs.hasInstallId()) {
            di.prefs.putString(SharedPreferencesStorage.KEY_INSTALL_ID, UUID.randomUUID().toString())
            // Queued before the consumer starts, so the install event is stored ahead of any event
            // tracked later.
            commands.trySend(Command.Track(ETypeInternal.Install(), INSTALL_EVENT, emptyMap(), System.currentTimeMillis()))
        }
        di.scope.launch {
            // Clears every sending mark before the first command runs, so rows marked in an
            // earlier run can be selected again; a failure here is logged and the loop still
            // starts.
            runCatching { di.database.getEventDao().resetSending() }.onFailure { Logger.e(TAG, "Start failed", t = it) }
            for (command in commands) {
                runCatching { run(command) }.onFailure { Logger.e(TAG, "Command failed", t = it) }
            }
        }
        if (di.isMainProcess) {
            di.scope.launch {
                // The first timed send waits one full period; the period is read once here, while
                // networkTrafficEnabled is checked each time the block runs.
                delay(di.config.sendPeriod)
                periodicTask(di.config.sendPeriod) { if (di.config.networkTrafficEnabled) di.emitter.sendAll() }
            }
        }
    }

    override fun track(eventName: String, params: Map<String, String>) {
        commands.trySend(Command.Track(ETypeInternal.Default(), eventName, params, System.currentTimeMillis()))
    }

    override fun trackScreen(screenName: String, params: Map<String, String>) {
        // The screen name is also put under the screen key, replacing any value the caller passed
        // there.
        commands.trySend(
            Command.Track(ETypeInternal.Screen(), screenName, params + (SCREEN_KEY to screenName), System.currentTimeMillis())
        )
    }

    override fun updateConfig(config: MtsAnalyticsConfig2) {
        di.config = config
        Logger.logLevel = config.logLevel
        config.loggerDelegate?.let { Logger.delegate = it }
    }

    override fun flush() {
        commands.trySend(Command.Flush)
    }

    /**
     * Suspends until every command sent before it has run.
     */
    suspend fun sync() {
        val done = CompletableDeferred<Unit>()
        commands.send(Command.Sync(done))
        done.await()
    }

    private suspend fun run(command: Command) {
        when (command) {
            is Command.Track -> store(command)
            Command.Flush -> if (di.config.networkTrafficEnabled) {
                // Removal reports are stored first, so they are already in the database when
                // sendAll runs.
                reportRemovedEvents()
                di.emitter.sendAll()
            }
            is Command.Sync -> command.done.complete(Unit)
        }
    }

    private suspend fun store(command: Command.Track, limited: Boolean = true) {
        val session = di.sessionHolder.touch(command.time)
        val screenDao = di.database.getScreenDao()
        val params: MutableMap<String, Any> = LinkedHashMap(command.params)
        // Screen events record the session's current screen; other events without an explicit
        // screen param get the last recorded one, if any.
        if (command.type is ETypeInternal.Screen) {
            screenDao.setScreen(SessionEntity(session.sessionId, command.name, Date(command.time)))
        } else if (SCREEN_KEY !in params) {
            screenDao.getScreen(session.sessionId)?.let { params[SCREEN_KEY] = it.screenName }
        }
        // Default and Screen events are marked APP, every other type SDK.
        val payload = EventPayload(
            header = EventHeader(
                cid = EventCid(installId(), nextCounter()),
                source = if (command.type is ETypeInternal.Default || command.type is ETypeInternal.Screen) {
                    EventSource.APP
                } else {
                    EventSource.SDK
                },
                eventType = command.type.value,
                flowId = di.config.flowId,
                launchId = di.launchId,
                sessionId = session.sessionId,
                sessionIndex = session.sessionIndex,
                timestamp = command.time,
            ),
            msg = EventMessage(command.name, params),
        )
        val record = EventRecord(event = payload, eventType = command.type, createdAt = Date(command.time))
        // Unlimited records are inserted directly and skip the storage check, so a removal report
        // never counts as new drops.
        if (!limited) {
            di.database.getEventDao().insertEvent(record)
            return
        }
        // The record and the storage limit go to countBySource in one transaction, and the sum of
        // the returned per-source counts is taken as the number of events dropped.
        val removed = di.database.getEventDao().countBySource(record, di.config.eventStorageLimit)
        val removedCount = removed.values.sum()
        if (removedCount > 0) {
            val logDao = di.database.getLogDao()
            val before = logDao.getSummary(session.sessionIndex)?.countRemoved ?: 0
            // Drops add up per session index: 3 recorded earlier and 2 now store a row with 5.
            logDao.insert(LogEntity(session.sessionId, session.sessionIndex, before + removedCount))
            Logger.w(TAG, "Storage limit reached, $removedCount old events dropped")
        }
    }

    private suspend fun reportRemovedEvents() {
        val logDao = di.database.getLogDao()
        // Each log row is deleted before its report is stored; the report carries its count and
        // session id.
        logDao.getAll().forEach { log ->
            logDao.delete(log.sessionIndex)
            store(
                Command.Track(
                    ETypeInternal.Log(),
                    REMOVED_EVENTS_EVENT,
                    mapOf("count_removed" to log.countRemoved.toString(), "removed_session_id" to log.sessionId.orEmpty()),
                    System.currentTimeMillis(),
                ),
                limited = false,
            )
        }
    }

    private fun installId(): String = di.prefs.getString(SharedPreferencesStorage.KEY_INSTALL_ID, null).orEmpty()

    private fun nextCounter(): Int {
        // Kept as a string in preferences; a missing or non-numeric value restarts the count, so
        // the next event gets 1. Only store calls this, from the command coroutine, so increments
        // do not interleave.
        val next = (di.prefs.getString(KEY_COUNTER, null)?.toIntOrNull() ?: 0) + 1
        di.prefs.putString(KEY_COUNTER, next.toString())
        return next
    }

    private companion object {
        const val TAG = "MtsAnalytics"
        const val SCREEN_KEY = "screen"
        const val INSTALL_EVENT = "app_install"
        const val REMOVED_EVENTS_EVENT = "events_removed"
        const val KEY_COUNTER = "ru.telvolin.analytics.shared.prefs.KEY_COUNTER"
    }
}
