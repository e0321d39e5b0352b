/*
 * Forwards each call of the analytics interface to the static AppMetrica SDK, which has to be
 * activated through initialize before events, revenue and sessions are reported. The user profile
 * ID is shared state: addUserProperties and setRevenueUser both set it, so whichever runs later
 * wins. The deferred deep link is turned from a listener callback into a flow.
 */
package ru.telvolin.books.metrics.agent.common

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.yandex.metrica.DeferredDeeplinkListener
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * [AppMetricaManager] over the AppMetrica SDK.
 */
class AppMetricaManagerImpl(
    private val apiKey: String = "YOUR_APPMETRICA_API_KEY",
) : AppMetricaManager {

    override fun initialize(application: Application) {
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun addUserProperties(clientId: String, userId: String) {
        YandexMetrica.putAppEnvironmentValue("clientId", clientId)
        YandexMetrica.setUserProfileID(userId)
    }

    override fun reportEvent(name: String, params: Map<String, String>) {
        YandexMetrica.reportEvent(name, params)
    }

    override fun setRevenueUser(userId: String) {
        YandexMetrica.setUserProfileID(userId)
    }

    override fun reportRevenue(revenue: Revenue) {
        YandexMetrica.reportRevenue(revenue)
    }

    override fun resumeSession(activity: Activity?) {
        YandexMetrica.resumeSession(activity)
    }

    override fun pauseSession(activity: Activity?) {
        YandexMetrica.pauseSession(activity)
    }

    override fun observeDeferredDeepLink(): Flow<DeepLink> = callbackFlow {
        YandexMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {
            override fun onDeeplinkLoaded(deeplink: String) {
                // An empty string counts as no link and becomes an Error with the message "Not
                // Found" rather than a Data holding an empty Uri.
                val link = if (deeplink.isNotEmpty()) DeepLink.Data(Uri.parse(deeplink)) else DeepLink.Error("Not Found")
                trySend(link)
            }

            override fun onError(error: DeferredDeeplinkListener.Error, referrer: String?) {
                trySend(DeepLink.Error(error.description))
            }
        })
        // Keeps the flow open until its collector cancels, since callbackFlow throws if the block
        // returns without awaitClose. Nothing here closes the channel, so the flow never completes
        // on its own, even after an answer.
        awaitClose()
    }
}
