/*
 * Shared fakes for the metrics tests. RecordingAgent keeps whatever an agent is sent,
 * ImmediateDispatchers makes agent coroutines run at once, and TestParams supplies fixed common
 * parameters. TestParams builds on premiumAuth.
 */
package ru.telvolin.books.metrics

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.entity.pojo.Premium
import ru.telvolin.books.metrics.agent.common.AppTheme
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

/** Keeps what it is sent. */
class RecordingAgent : AnalyticAgent {
    /**
     * Gets events from both send methods; the synchronised timestamp is not kept.
     */
    val events = mutableListOf<AnalyticEvent>()
    /**
     * Kept unbuilt, so tests can set a payload and build the revenue themselves.
     */
    val revenues = mutableListOf<RevenueEventsBuilder>()

    override fun create(application: Application) = Unit
    override fun send(event: AnalyticEvent) {
        events += event
    }

    override fun sendSynchronisedEvent(event: AnalyticEvent, timestamp: Long) {
        events += event
    }

    override fun send(revenueBuilder: RevenueEventsBuilder) {
        revenues += revenueBuilder
    }
}

/** Runs every launch at once on the calling thread. */
object ImmediateDispatchers : DispatcherProvider {
    override val default: CoroutineDispatcher = Dispatchers.Unconfined
    override val io: CoroutineDispatcher = Dispatchers.Unconfined
}

/** A signed-in premium user in a trial, in adult mode with the system's dark theme. */
class TestParams(private val auth: Auth? = premiumAuth) : ObligatoryParamsProvider {
    /**
     * "m-1" is the prefix AgentsTest expects in hitId.
     */
    override fun getDid() = "device-1"
    override suspend fun getMClientId() = "m-1"
    override suspend fun getChildAge(): Int? = null
    override suspend fun getAppTheme() = AppTheme.SYSTEM_DARK
    /**
     * The AppsFlyer id of the auth, or an empty string when auth is null.
     */
    override suspend fun getUserId() = auth?.appsFlayerId.orEmpty()
    /**
     * One subscription, "premium", marked true.
     */
    override suspend fun getSubscriptionList() = listOf("premium" to true)
    override suspend fun getAuth() = auth

    companion object {
        /**
         * appsFlayerId "af-user" is the user id both agents report; Premium has both fields null.
         */
        val premiumAuth = Auth(
            msisdn = 79000000001, accessToken = "token", infoMessage = "", id = "1", appsFlayerId = "af-user",
            isMtsClient = true, premium = Premium(null, null), operatorId = "", numberType = "", ssoToken = null,
            ssoExpiresAt = null, idToken = null, isForeign = false,
        )
    }
}
