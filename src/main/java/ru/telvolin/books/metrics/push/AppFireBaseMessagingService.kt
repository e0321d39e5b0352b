/*
 * Receives Firebase push tokens and messages and forwards them. Tokens go to PushProvider and to
 * AppsFlyer's uninstall tracking; messages go to the Yandex Metrica push service and to
 * PushProvider. PushProvider is resolved lazily through a Dagger component built from the
 * application's dependencies. Its calls run in main-scope coroutines that onDestroy cancels.
 */
package ru.telvolin.books.metrics.push

import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class AppFireBaseMessagingService : FirebaseMessagingService(), CoroutineScope by MainScope() {

    /**
     * Built on first use, so getDependencies fails only then if the application lacks
     * FireBaseDependenciesProvider.
     */
    private val fireBaseServiceComponent: FireBaseServiceComponent by lazy {
        DaggerFireBaseServiceComponent.factory().create(getDependencies())
    }

    private val pushProvider: PushProvider by lazy {
        fireBaseServiceComponent.dependencies.pushProvider
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        launch {
            pushProvider.onNewToken(token)
        }
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        Log.d("FIREBASE_L", "new token received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MetricaMessagingService().processPush(this, remoteMessage)
        launch {
            pushProvider.onMessageReceived(remoteMessage)
        }
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
