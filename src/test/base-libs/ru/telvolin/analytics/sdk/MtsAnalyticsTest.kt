/*
 * Drives the analytics tracker against a local collector server under Robolectric. The test reads
 * the event and error tables through the component container to see what is stored before and
 * after sending. Each test starts an instance with its own flow id and tracks events. It calls
 * sync to wait for pending work and flush to send, then matches the collector's received events by
 * name. The cases are delivery with payload, screen and session, crash capture, failed delivery
 * and the storage limit.
 */
package ru.telvolin.analytics.sdk

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import stubs.server.baselibs.AnalyticsCollector

@RunWith(RobolectricTestRunner::class)
class MtsAnalyticsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val collector = AnalyticsCollector(port = 0)

    @After
    fun tearDown() = collector.close()

    /**
     * The send period is set long, so nothing reaches the collector until flush; the empty
     * collector after the first sync depends on that. The container comes from a second lookup
     * with the same config and gives access to the database and emitter behind the tracker.
     */
    private fun start(flowId: String, limit: Int = 100, crashReporting: Boolean = false): Pair<AnalyticsTracker, ComponentContainer> {
        val config = MtsAnalyticsConfig2.Builder(flowId)
            .setCrashReportingEnabled(crashReporting)
            .setCollectorUrl(collector.url)
            .setSendPeriod(3_600_000)
            .setEventStorageLimit(limit)
            .build()
        val api = MTSAnalytics.getInstance(context, config) as AnalyticsTracker
        return api to MTSAnalytics.getInstanceWithoutApi(context, config).di
    }

    private fun stored(di: ComponentContainer) = runBlocking { di.database.getEventDao().countAll() }

    private fun received(name: String) = collector.events.filter { it["event_name"] == name }

    @Test
    fun trackedEventsAreStoredThenSent() = runBlocking {
        val (api, di) = start("flow-send")
        api.track("book_open", mapOf("book_id" to "42"))
        api.trackScreen("feed")
        api.track("book_close", emptyMap())
        withTimeout(30_000) { api.sync() }
        // The check is at least three rather than exactly three, so other events the tracker
        // stores beside these do not fail it.
        assertTrue(stored(di) >= 3)
        assertTrue(collector.events.isEmpty())

        api.flush()
        withTimeout(30_000) { api.sync() }
        assertEquals(0, stored(di))
        val open = received("book_open").single()
        assertEquals(mapOf("book_id" to "42"), open["payload"])
        assertEquals("flow-send", open["flow_id"])
        // Events after a screen view carry that screen.
        assertEquals("feed", (received("book_close").single()["payload"] as Map<*, *>)["screen"])
        assertEquals(open["session_id"], received("book_close").single()["session_id"])
    }

    @Test
    fun errorDaoCountsTheStoredErrors() = runBlocking {
        val (_, di) = start("flow-errors")
        assertEquals(0, di.database.getErrorDao().observeEventCount().first())
    }

    @Test
    fun mainThreadCrashIsStoredAsErrorEvent() = runBlocking {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val (_, di) = start("flow-crash", crashReporting = true)
            // This calls the handler that start installed with crash reporting on, as the runtime
            // would for an uncaught crash. The finally block puts the earlier handler back so
            // later tests see the usual one.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("boom"))
            assertEquals(listOf("app_crash"), di.database.getErrorDao().loadEvents(10).map { it.event.msg.name })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun failedSendKeepsEvents() = runBlocking {
        val (api, di) = start("flow-fail")
        // Closing the collector before flush makes the send fail.
        collector.close()
        api.track("book_open", emptyMap())
        api.flush()
        withTimeout(30_000) { api.sync() }
        assertTrue(stored(di) >= 1)
        assertTrue(di.emitter.state.value is EmitterState.Retrying)
        // After the failure, no stored event stays flagged as sending.
        assertEquals(0, di.database.getEventDao().selectUnsent(100).count { it.isSending })
    }

    @Test
    fun storageLimitDropsOldestAndReportsThem() = runBlocking {
        val (api, di) = start("flow-limit", limit = 3)
        repeat(6) { api.track("tick_$it", emptyMap()) }
        withTimeout(30_000) { api.sync() }
        assertEquals(3, stored(di))
        api.flush()
        withTimeout(30_000) { api.sync() }
        val names = collector.events.map { it["event_name"] }
        // Only the tick events are compared, since the removal report also arrives. With a limit
        // of 3, the first three of the six are dropped, leaving tick_3 to tick_5.
        assertEquals(names.toString(), listOf("tick_3", "tick_4", "tick_5"), names.filter { it.toString().startsWith("tick") })
        val report = received("events_removed").single()["payload"] as Map<*, *>
        assertTrue((report["count_removed"] as String).toInt() >= 3)
    }
}
