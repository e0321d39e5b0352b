package ru.telvolin.books.interactors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.security.KeyStore
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.network.DefaultHeaderMapData
import ru.telvolin.books.network.DefaultHeaderMapGenerator
import ru.telvolin.books.network.NetworkClient
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.source.octopus.OctopusProvider
import ru.telvolin.certificates.CertificateManager
import stubs.server.data.LibraryServer

/**
 * The app's network stack (NetworkClient, OctopusProvider) with its server setting on the library stand-in,
 * shared by the tests of this part.
 */
object Library {
    val server: LibraryServer = LibraryServer().start()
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
        trustStandIn(context)
        val headers = DefaultHeaderMapGenerator(
            DefaultHeaderMapData("android", "5.2.0", "15", "en", "RU", "install-1", "robolectric", "robolectric"),
        )
        val settings = object : NetworkSettings {
            override fun getServerHost() = NetworkClient.ServerSettings.Local(server.baseUrl).url.substringAfter("://")
            override fun getServerUrl() = NetworkClient.ServerSettings.Local(server.baseUrl).url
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
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null)
            setCertificateEntry("library", server.trustManager.acceptedIssuers.first())
        }
        val file = File(context.cacheDir, "library-trust.p12")
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }
}
