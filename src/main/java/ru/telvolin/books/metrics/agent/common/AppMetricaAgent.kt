/*
 * Sends analytics and revenue events to AppMetrica through AppMetricaManager. Before an event is
 * reported on a background dispatcher, it gets the current screen, client and user ids, the
 * AppsFlyer id, a timestamp and the device id hash. Lifecycle callbacks pause or resume the
 * metrics session; while the player flow reports a player, pausing waits until the flow emits
 * false. On resume, the times of the last event and the last background decide whether sessionId
 * is cleared.
 */
package ru.telvolin.books.metrics.agent.common

import android.app.Activity
import android.app.Application
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.push.YandexMetricaPush
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Seconds
import ru.telvolin.books.dispatcher.DefaultDispatcherProvider
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.agent.ScreenAnalyticAgent
import ru.telvolin.books.metrics.events.common.getScreenName
import ru.telvolin.books.metrics.events.common.screenName
import ru.telvolin.books.metrics.events.common.constants.ScreenName
import ru.telvolin.books.metrics.events.common.constants.toScreenName
import ru.telvolin.books.metrics.observers.LifecycleObserver
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder
import ru.telvolin.books.metrics.utils.RevenuePayLoad
import ru.telvolin.books.metrics.utils.getCurrentEventName
import ru.telvolin.books.metrics.utils.subscribeOnLifecycle

@Suppress("TooManyFunctions", "LongParameterList")
class AppMetricaAgent(
    private val appMetricaManager: AppMetricaManager,
    scope: CoroutineScope,
    private val paramsProvider: ObligatoryParamsProvider,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val playerExistFlow: Flow<Boolean>,
    private val clientId: suspend () -> String,
    private val appsFlyerUID: suspend () -> String
) : ScreenAnalyticAgent, SessionProvider, LifecycleObserver, CoroutineScope by scope {

    /**
     * Starts at construction time, so the first resume check measures from creation rather than
     * from a real event.
     */
    private var lastEventDate = DateTime.now()
    /**
     * Set on pause and cleared on resume; null makes the background half of the session check
     * false.
     */
    private var lastBackgroundDate: DateTime? = null

    private var appMetricId: String? = null
    private var currentScreen: ScreenName? = null
    /**
     * Holds either the player check or the nested job that waits for the player to end. Every
     * pause and resume cancels it, so at most one tracker stays active.
     */
    private var trackPlayerEndJob: Job? = null

    override var sessionId: String = ""

    override fun create(application: Application) {
        appMetricaManager.initialize(application)
        YandexMetricaPush.init(application)
        application.subscribeOnLifecycle(this)

        // The device id arrives asynchronously. Until onLoaded runs, or after onError, appMetricId
        // is null and events go out without the client id hash.
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(deviceId: String?) {
                appMetricId = deviceId
            }

            override fun onError(error: AppMetricaDeviceIDListener.Reason) {
                appMetricId = null
            }
        })
    }

    override fun onScreenOpen(analyticEventBuilder: AnalyticEventBuilder) {
        // Kept so that later events without their own screen name get this one in sendEvent.
        val screenName = analyticEventBuilder.getScreenName()
        currentScreen = screenName

        send(analyticEventBuilder)
    }

    override fun changeScreen(screenName: String) {
        val newScreenName = screenName.toScreenName()
        currentScreen = newScreenName
    }

    override fun send(event: AnalyticEvent) {
        sendEvent(event, null)
    }

    override fun sendSynchronisedEvent(event: AnalyticEvent, timestamp: Long) {
        sendEvent(event, timestamp)
    }

    private fun sendEvent(event: AnalyticEvent, timeStamp: Long?) {
        launch(dispatcherProvider.default) {
            // Read inside the coroutine, so the screen used is the one current when the coroutine
            // runs, not when send was called.
            var currentScreen = currentScreen
            // the current screen is only applied when the event has no screen name of its own
            if (currentScreen != null && (event.getScreenName() == null || event.getScreenName().toString().isBlank())) {
                event.screenName(currentScreen)
            }

            // The three lookups start concurrently, so awaiting them one after another still costs
            // about as long as the slowest one.
            val clientIdDeferred = async { clientId() }
            val userIdDeferred = async { paramsProvider.getUserId() }
            val appsFlyerUID = async { appsFlyerUID() }

            val appFlayUID = appsFlyerUID.await()
            val clientId = clientIdDeferred.await()

            event.addCommonParams(
                clientId = clientId,
                sessionProvider = this@AppMetricaAgent,
                paramsProvider = paramsProvider,
                appsFlyerUID = appFlayUID,
                eventTimeStamp = timeStamp?.toString() ?: System.currentTimeMillis().toString()
            )

            appMetricId?.let {
                event.addAppClientIdHash(it)
            }

            // Awaiting the completed clientIdDeferred again returns the same value without calling
            // clientId a second time.
            appMetricaManager.addUserProperties(clientIdDeferred.await(), userIdDeferred.await())

            val eventName = event.getCurrentEventName()

            Logger.debug("YandexMetricaEvent", event.toString(eventName))
            appMetricaManager.reportEvent(eventName, event.params)

            // Recorded only after reportEvent returns, so an event whose coroutine throws earlier
            // does not count as activity.
            updateLastEventDate()
        }
    }

    /**
     * Reports immediately on the caller's thread, with no common params, screen or timestamp
     * added, and leaves lastEventDate unchanged.
     */
    fun sendIntegrationEvent(name: String, params: Map<String, String>) {
        appMetricaManager.reportEvent(name, params)
        Logger.debug("Integration YandexMetricaEvent", "name: $name\nparams: $params")
    }

    override fun send(revenueBuilder: RevenueEventsBuilder) {
        launch(dispatcherProvider.default) {
            // One lookup supplies both the revenue user and the payload, so the two always match.
            val userId = paramsProvider.getUserId()
            appMetricaManager.setRevenueUser(userId)
            revenueBuilder.setPayLoad(RevenuePayLoad(userId))
            val revenue = revenueBuilder.build()
            appMetricaManager.reportRevenue(revenue)
            Logger.debug("YandexMetricaRevenueEvent", revenue.toDebugString())
        }
    }

    override fun onPause(activity: Activity) {
        lastBackgroundDate = DateTime.now()
        trackPlayerEndJob?.cancel()
        // If the player flow's first value is true, the session is resumed rather than paused. A
        // child job then waits for the first false before pausing.
        trackPlayerEndJob = launch(Dispatchers.Main) {
            if (playerExistFlow.first()) {
                appMetricaManager.resumeSession(null)
                // The child replaces the outer job as trackPlayerEndJob, so cancelling it on
                // resume stops the wait and a later player stop cannot pause the active session.
                trackPlayerEndJob = this.launch {
                    playerExistFlow.first { isExist -> !isExist }
                    withContext(Dispatchers.Main) {
                        appMetricaManager.pauseSession(null)
                    }
                }
            } else {
                appMetricaManager.pauseSession(activity)
            }
        }
    }

    override fun onResume(activity: Activity) {
        trackPlayerEndJob?.cancel()
        trackPlayerEndJob = null

        appMetricaManager.resumeSession(activity)

        // Runs before lastBackgroundDate is cleared, because the check reads it.
        ifNeedUpdateSession()

        lastBackgroundDate = null
    }

    private fun updateLastEventDate() {
        lastEventDate = DateTime.now()
    }

    private fun ifNeedUpdateSession() {
        val currentDate = DateTime.now()
        val diffToLastEvent = Seconds.secondsBetween(lastEventDate, currentDate).seconds

        // 300 seconds without events and in background starts a new session
        val isNewSessionByEvent = diffToLastEvent >= 300
        val isNewSessionByBackGround = lastBackgroundDate?.let { backgroundDate ->
            val diffToLastBackground = Seconds.secondsBetween(backgroundDate, currentDate).seconds

            diffToLastBackground >= 300
        } ?: false

        // Both gaps must reach 300 seconds. For example, a last event 400 s ago with a background
        // start 100 s ago keeps sessionId.
        if (isNewSessionByEvent && isNewSessionByBackGround) {
            sessionId = ""
        }
    }

    /**
     * After this, events without a screen name are sent without one.
     */
    override fun clearScreen() {
        currentScreen = null
    }
}
