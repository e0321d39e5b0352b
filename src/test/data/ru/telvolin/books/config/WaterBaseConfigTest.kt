/*
 * Checks that WaterBaseConfigCreator loads remote config values from a local RemoteConfigServer,
 * and that it returns the caller's defaults when the server fails or before create() has run. Each
 * test gets a fresh instance. The fields and init block start a new server, publish its address as
 * the BASE_URL_PROPERTY system property and set a fixed ANDROID_ID, and tearDown undoes both.
 * WaterBaseRemoteConfigImpl wraps the same creator to read typed flags from what it loaded.
 */
package ru.telvolin.books.config

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.config.api.ConfigInputApi
import stubs.server.baselibs.RemoteConfigServer

@RunWith(RobolectricTestRunner::class)
class WaterBaseConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = RemoteConfigServer(port = 0, dataFile = "stubs/data/remote-config.json")
    private val creator = WaterBaseConfigCreator(object : ConfigInputApi {
        override fun appVersion() = "5.2.0"
    })

    /**
     * Runs after the field initialisers, so server.baseUrl already exists when it is published.
     */
    init {
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        server.close()
        // System properties outlive the test instance, so clearing this keeps a later test from
        // starting with this closed server's address.
        System.clearProperty(BASE_URL_PROPERTY)
    }

    @Test
    fun configsCreatorBuildsTheConfigFromServerValues() = runBlocking {
        ConfigsCreator(listOf(creator)).create(context)
        // The device-model rule of the server overrides the base value 10.
        assertEquals(7, creator.getValue("search_suggestions_limit", 0))
        assertEquals(true, WaterBaseRemoteConfigImpl(creator).kupalaSpecial)
        assertEquals("true", WaterBaseRemoteConfigImpl(creator).getAllTest()["ab_kupala_special"])
    }

    @Test
    fun defaultsWhenTheServerFails() = runBlocking {
        // The server is set to fail with 503, and the assertions expect create() to load nothing,
        // so each lookup returns the default passed to it, here 3.
        server.failWith = 503
        creator.create(context)
        assertEquals(3, creator.getValue("search_suggestions_limit", 3))
        assertEquals(false, WaterBaseRemoteConfigImpl(creator).kupalaSpecial)
        assertEquals(emptyMap<String, String>(), creator.allValues())
    }

    @Test
    fun defaultsBeforeCreate() = runBlocking {
        assertEquals(false, WaterBaseRemoteConfigImpl(creator).kupalaSpecial)
        assertEquals(4, creator.getValue("search_suggestions_limit", 4))
    }
}

/** The setting that points Waterbase's remote config at a server other than its fixed hosts. */
private const val BASE_URL_PROPERTY = "waterbase.baseUrl"
