package ru.telvolin.books.metrics.agent.common

import android.app.Activity
import android.app.Application
import com.yandex.metrica.Revenue
import kotlinx.coroutines.flow.Flow

/**
 * The app's access to AppMetrica: activation, events, revenue, sessions and the deferred deep link.
 */
interface AppMetricaManager {

    fun initialize(application: Application)

    fun addUserProperties(clientId: String, userId: String)

    fun reportEvent(name: String, params: Map<String, String>)

    fun setRevenueUser(userId: String)

    fun reportRevenue(revenue: Revenue)

    /**
     * A null activity keeps the session going without one, e.g. while the player runs in the
     * background.
     */
    fun resumeSession(activity: Activity?)

    fun pauseSession(activity: Activity?)

    /**
     * Asks AppMetrica for the deep link of the install once; the flow emits its answer.
     */
    fun observeDeferredDeepLink(): Flow<DeepLink>
}

internal fun Revenue.toDebugString(): String =
    "price: $priceMicros micros $currency, productId: $productID, quantity: $quantity, payload: $payload"
