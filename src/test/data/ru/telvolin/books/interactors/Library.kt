/*
 * Builds one Octopus client for the interactor and download tests, wired through the app's
 * OctopusProvider and NetworkClient to a ContentServer started once per run. The octopus property
 * is lazy. On first use it installs the server's certificate as the JVM trust store, saves the
 * server's address as a LOCAL ServerHost, and has NetworkSettings read that address back from the
 * same preferences. Later uses return the same client, and logger appends every message to logged.
 */
package ru.telvolin.books.interactors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.security.KeyStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.network.DefaultHeaderMapData
import ru.telvolin.books.network.DefaultHeaderMapGenerator
import ru.telvolin.books.network.NetworkClient
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.settings.AppDebugSettings
import ru.telvolin.books.settings.Prefs
import ru.telvolin.books.source.octopus.OctopusProvider
import ru.telvolin.certificates.CertificateManager
import stubs.server.content.ContentServer

/**
 * The app's network stack (NetworkClient, OctopusProvider) on the content stand-in, whose address is stored in the
 * app's server-host setting (as its settings screen stores a typed host) and read back from that store as the app's
 * network module does; shared by the tests of this part.
 */
object Library {
    /**
     * Started when Library is first touched and never stopped, so tests that change its failPath
     * must put it back.
     */
    val server: ContentServer = ContentServer().start()
    val logged = mutableListOf<String>()

    val logger = object : RemoteLogger {
        override fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException) {
            logged += message
        }

        override fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException) {
            logged += message
        }
    }

    val octopus: Octopus by lazy {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Runs before NetworkClient is constructed, so the trust-store properties are already set
        // when it prepares its connections.
        trustStandIn(context)
        val headers = DefaultHeaderMapGenerator(
            DefaultHeaderMapData("android", "5.2.0", "15", "en", "RU", "install-1", "robolectric", "robolectric"),
        )
        AppDebugSettings(Prefs(context)).setServerHost(ServerHost(server.baseUrl, ServerHost.Type.LOCAL))
        // A second AppDebugSettings reads through Prefs what the first one wrote, rather than
        // reusing the writing object.
        val store = AppDebugSettings(Prefs(context))
        val settings = object : NetworkSettings {
            override fun getServerUrl(): String = store.getServerHost()?.url.orEmpty()
            // Takes the bare host from the stored URL with OkHttp's parser; a missing or
            // unparsable URL gives an empty string.
            override fun getServerHost(): String = getServerUrl().toHttpUrlOrNull()?.host.orEmpty()
        }
        OctopusProvider(
            context,
            NetworkClient(context, headers, CertificateManager(context)),
            settings,
            headers,
            logger,
            onGetChildAge = { 0 },
            isChild = { false },
            isPermissionDialogAllowed = { false },
        ).octopus
    }

    /** The device's trust store holds the stand-in's certificate, as a user-installed CA would. */
    private fun trustStandIn(context: Context) {
        // load(null) creates an empty in-memory store, and the only entry is the first issuer the
        // server's trust manager accepts.
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null)
            setCertificateEntry("content", server.trustManager.acceptedIssuers.first())
        }
        val file = File(context.cacheDir, "content-trust.p12")
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        // These JSSE properties point the default trust managers at the file written above, with
        // the password it was stored with.
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }
}
