/*
 * Runs the remote config client against a local config server. The base URL goes in through a
 * system property, stored values sit in named shared preferences, and fetch errors are collected
 * from the error callback. The tests check fetched and typed reads served by a single request.
 * They also check that a stored value is served until the background fetch replaces it, and that
 * defaults are returned when the server answers with an error.
 */
package ru.telvolin.waterbasesdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.telvolin.waterbasesdk.config.Environment
import ru.telvolin.waterbasesdk.config.WaterbaseConfig
import stubs.server.baselibs.RemoteConfigServer

@RunWith(RobolectricTestRunner::class)
class WaterbaseRemoteConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = RemoteConfigServer(port = 0)
    private val errors = mutableListOf<Throwable>()

    /**
     * Each test passes its own preferences name, so values stored by one test are not seen by
     * another.
     */
    private fun remoteConfig(prefs: String) = WaterbaseRemoteConfig(
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE),
        WaterbaseConfig("local-waterbase-token", "5.2.0", "device-1", "Android", "robolectric", Environment.Production),
    ) { errors += it }

    init {
        // This is set in init, before any test builds a client, so the client sends its requests
        // to the local server.
        System.setProperty(UrlProvider.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(UrlProvider.BASE_URL_PROPERTY)
    }

    @Test
    fun valuesAreFetchedCachedAndServed() = runBlocking {
        val config = remoteConfig("wb-ok")
        // The device-model rule overrides the base value 10.
        assertEquals(5, config.get("search_suggestions_limit", 0))
        assertEquals(true, config.tryGet("feed_banner_enabled", false))
        assertEquals("true", config.getAll()["new_reader_enabled"])
        assertEquals(72L, config.get("offline_keep_alive_hours", 0L))
        // All reads above are served from the one fetch.
        assertEquals(1, server.requestCount)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun storedValueReadBeforeTheUpdateGivesWayToTheFetchedOne() = runBlocking {
        context.getSharedPreferences("wb-stored", Context.MODE_PRIVATE).edit()
            .putString("search_suggestions_limit", "3").commit()
        val config = remoteConfig("wb-stored")
        // The stored string is served first, converted to the requested Long type. The loop then
        // polls every 50 ms, for up to 5 seconds, until the fetched 5 appears.
        assertEquals(3L, config.get("search_suggestions_limit", 0L))
        val fetched = withTimeoutOrNull(5000) {
            while (config.get("search_suggestions_limit", 0L) != 5L) delay(50)
        }
        assertNotNull("the value fetched in the background is served", fetched)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun defaultWhenServerFails() = runBlocking {
        server.failWith = 503
        val config = remoteConfig("wb-fail")
        assertEquals(false, config.get("feed_banner_enabled", false))
        // The failing fetch is reported once, as an HttpException carrying the server status.
        assertEquals(503, (errors.single() as HttpException).code())
        assertTrue(config.getAll().isEmpty())
    }
}
