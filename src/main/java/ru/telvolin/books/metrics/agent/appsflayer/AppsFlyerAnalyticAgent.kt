/*
 * Sends the app's analytics events to the AppsFlyer SDK and exposes the deep links that
 * ConversionModule receives. create must run first, because it stores the application context and
 * the SDK instance. Until then, each send only enriches and logs the event, and nothing reaches
 * AppsFlyer. The screen callbacks keep currentScreen up to date. sendEvent takes a snapshot of it
 * and uses it as the screen name for events that lack one. It then adds the customer id, common
 * params, the AppsFlyer UID hash and an optional hit id in a coroutine on the injected scope's
 * default dispatcher. Revenue events are dropped.
 */
package ru.telvolin.books.metrics.agent.appsflayer

import android.app.Application
import android.content.Context
import android.util.Log

import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import ru.telvolin.books.dispatcher.DefaultDispatcherProvider
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.agent.ScreenAnalyticAgent
import ru.telvolin.books.metrics.agent.common.addAppClientIdHash
import ru.telvolin.books.metrics.agent.common.addAppsFlyerCommonParams
import ru.telvolin.books.metrics.agent.common.DeepLink
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider
import ru.telvolin.books.metrics.events.common.getScreenName
import ru.telvolin.books.metrics.events.common.screenName
import ru.telvolin.books.metrics.events.common.constants.ScreenName
import ru.telvolin.books.metrics.events.common.constants.toScreenName
import ru.telvolin.books.metrics.utils.Event
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

@Suppress("TooManyFunctions")
class AppsFlyerAnalyticAgent(
    scope: CoroutineScope,
    private val paramsProvider: ObligatoryParamsProvider,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,

    private val storeKey: String,
    private val onUserId: suspend () -> String,
) : ScreenAnalyticAgent,
    AnalyticAgent, CoroutineScope by scope {

    /**
     * Set by create. While it is null, sendEvent skips the customer id and logEvent, and
     * getAppsFlyerUID returns null.
     */
    private var analytics: AppsFlyerLib? = null
    private var context: Context? = null
    /**
     * Volatile because the screen callbacks write it and sendEvent reads it from whatever threads
     * call them. The coroutine receives only the snapshot.
     */
    @Volatile
    private var currentScreen: ScreenName? = null

    /**
     * Registered in create as both the conversion listener and the deep-link listener, and it
     * backs observeDeepLinkData.
     */
    private val conversionModule = ConversionModule()

    /**
     * Наблюдатель deep link. Для получения deep link нужно подписаться.
     */
    fun observeDeepLinkData(): Flow<Event<DeepLink>> {
        // This can be called before create. The underlying shared flow keeps the latest deep link
        // for replay to later collectors.
        return conversionModule.getDeepDelayLinkFlow()
    }

    override fun create(application: Application) {
        Log.d("AFTAG", "initialize")
        context = application.applicationContext
        val appsFlyerIbnstance = AppsFlyerLib.getInstance()
        context?.let {
            appsFlyerIbnstance.setHost("", "appsflyersdk.com")
            // A blank storeKey leaves the out-of-store setting as it is.
            if (storeKey.isNotBlank()) appsFlyerIbnstance.setOutOfStore(storeKey)
            // This 8000 ms timeout equals the delay after which ConversionModule's flow falls back
            // to its timeout error.
            appsFlyerIbnstance.subscribeForDeepLink(conversionModule, 8000)
            appsFlyerIbnstance.init("YOUR_APPSFLYER_DEV_KEY", conversionModule, it)
            // init registers conversionModule for conversion callbacks before start begins the SDK
            // session with the application context.
            appsFlyerIbnstance.start(it)

            appsFlyerIbnstance.subscribeForDeepLink(conversionModule, 8000)
            appsFlyerIbnstance.setLogLevel(AFLogger.LogLevel.DEBUG)
            appsFlyerIbnstance.setDebugLog(false)
        }
        analytics = appsFlyerIbnstance
    }

    override fun onScreenOpen(analyticEventBuilder: AnalyticEventBuilder) {
        // The screen is recorded before sending, so later events without a screen name inherit it.
        // A null name here clears the fallback.
        currentScreen = analyticEventBuilder.getScreenName()
        send(analyticEventBuilder)
    }

    override fun sendSynchronisedEvent(event: AnalyticEvent, timestamp: Long) {
        sendEvent(event, timestamp)
    }

    override fun send(revenueBuilder: RevenueEventsBuilder) {
        // Revenue events are not sent to AppsFlyer.
    }

    /**
     * A null timestamp means no af_hitId parameter is added.
     */
    override fun send(event: AnalyticEvent) = sendEvent(event, null)

    override fun changeScreen(screenName: String) {
        currentScreen = screenName.toScreenName()
    }

    private fun sendEvent(analyticEventBuilder: AnalyticEvent, hitSendTimestamp: Long?) {
        // The event is changed and logged on the default dispatcher. currentScreen is read once
        // here, on the caller's thread.
        val lastScreen = currentScreen
        launch(dispatcherProvider.default) {
            // Fall back to the current screen when the event has no usable screen name
            lastScreen?.let { screen ->
                if (analyticEventBuilder.getScreenName() == null ||
                    analyticEventBuilder.getScreenName().toString().isBlank()
                ) {
                    analyticEventBuilder.screenName(screen)
                }
            }

            // onUserId is queried for every event, so the customer id is set again before each
            // logEvent. Empty ids are skipped.
            analytics?.let { setCustomerUserId(it) }
            analyticEventBuilder.addAppsFlyerCommonParams(paramsProvider)
            getAppsFlyerUID()?.let { analyticEventBuilder.addAppClientIdHash(it) }
            // Only synchronised events carry a timestamp. For example, client id "abc" and
            // timestamp 1700 give af_hitId "abc_1700".
            hitSendTimestamp?.let { analyticEventBuilder.setHitId(it) }
            // context is null only before create, when analytics is null as well and this call is
            // skipped.
            analytics?.logEvent(context, analyticEventBuilder.eventName, analyticEventBuilder.params)
            Logger.debug(
                "AppsFlyerSendEvent",
                analyticEventBuilder.toString(analyticEventBuilder.eventName),
            )
        }
    }

    private suspend fun setCustomerUserId(analytics: AppsFlyerLib) {
        onUserId().takeIf { it.isNotEmpty() }
            ?.let { analytics.setCustomerUserId(it) }
    }

    private suspend fun AnalyticEvent.setHitId(hitSendTimestamp: Long) {
        val clientId = paramsProvider.getMClientId()
        add("af_hitId", "${clientId}_$hitSendTimestamp")
    }

    /**
     * Returns null until create has stored both the SDK instance and the context.
     */
    fun getAppsFlyerUID(): String? = analytics?.let { context?.let { c -> analytics?.getAppsFlyerUID(c) } }

    override fun clearScreen() {
        // Events that carry their own blank screen name keep it after this.
        currentScreen = null
    }

    companion object
}
