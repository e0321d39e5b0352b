/*
 * Starts AppFireBaseMessagingService under Robolectric inside PushTestApp and checks where a new
 * token and an incoming message end up: the app's PushProvider, AppsFlyer's uninstall token and
 * AppMetrica's processed pushes. The service finds the provider through its application, which
 * implements FireBaseDependenciesProvider.
 */
package ru.telvolin.books.metrics

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.metrics.push.AppFireBaseMessagingService
import ru.telvolin.books.metrics.push.FireBaseDependencies
import ru.telvolin.books.metrics.push.FireBaseDependenciesProvider
import ru.telvolin.books.metrics.push.PushProvider

/** An application that hands its PushProvider to the push service, as the app's App does. */
class PushTestApp : Application(), FireBaseDependenciesProvider {
    /**
     * This one instance is what the service receives and what the test reads back through
     * service.application.
     */
    val pushProvider = PushProvider()
    override val dependencies = object : FireBaseDependencies {
        override val pushProvider = this@PushTestApp.pushProvider
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class PushServiceTest {

    @Test
    fun tokenAndMessageReachThePushProvider() = runBlocking {
        // create() runs the service's onCreate before its callbacks are called.
        val service = Robolectric.buildService(AppFireBaseMessagingService::class.java).create().get()
        val provider = (service.application as PushTestApp).pushProvider
        val message = RemoteMessage(Bundle().apply { putString("title", "Новая книга") })

        service.onNewToken("fcm-token-1")
        service.onMessageReceived(message)
        // Runs any work posted to the main looper before the flows are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fcm-token-1", provider.observePushToken().first())
        assertEquals(mapOf("title" to "Новая книга"), provider.observeMessageData().first().data)
        assertEquals("fcm-token-1", AppsFlyerLib.getInstance().uninstallToken)
        // The same RemoteMessage object is expected in AppMetrica's processed list.
        assertTrue(message in MetricaMessagingService.getProcessedPushes())
    }
}
