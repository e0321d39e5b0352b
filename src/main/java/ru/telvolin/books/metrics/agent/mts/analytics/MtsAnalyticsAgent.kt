/*
 * Forwards app analytics events to the MTS analytics SDK, filling in a screen name and common
 * parameters. create builds the SDK client, and until it runs mtsAnalytics is null, so track calls
 * do nothing. Screen callbacks keep currentScreen, which sendEvent reads on a default-dispatcher
 * coroutine before it fetches clientId and appsFlyerUID concurrently. Pause and resume callbacks
 * record time in the background, and on resume sessionId is reset when the session has lapsed.
 */
package ru.telvolin.books.metrics.agent.mts.analytics

import android.app.Activity
import android.app.Application

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Seconds

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.books.dispatcher.DefaultDispatcherProvider
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.agent.ScreenAnalyticAgent
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider
import ru.telvolin.books.metrics.agent.common.SessionProvider
import ru.telvolin.books.metrics.agent.common.addCommonParams
import ru.telvolin.books.metrics.events.common.constants.ScreenName
import ru.telvolin.books.metrics.events.common.constants.toScreenName
import ru.telvolin.books.metrics.events.common.getScreenName
import ru.telvolin.books.metrics.events.common.screenName
import ru.telvolin.books.metrics.observers.LifecycleObserver
import ru.telvolin.books.metrics.utils.getCurrentEventName
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

class MtsAnalyticsAgent(
  scope: CoroutineScope,
  private val paramsProvider: ObligatoryParamsProvider,
  private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
  private val clientId: suspend () -> String,
  private val appsFlyerUID: suspend () -> String,
) : CoroutineScope by scope, ScreenAnalyticAgent, SessionProvider, LifecycleObserver {
  /**
   * Inside this class it is written only by the reset in ifNeedUpdateSession.
   */
  override var sessionId: String = ""

  private var mtsAnalytics: MtsAnalyticsApi? = null

  /**
   * Read later inside the sendEvent coroutine, so a screen change made before that coroutine runs
   * affects events already queued.
   */
  private var currentScreen: ScreenName? = null

  override fun create(application: Application) {
    val (mtsAnalyticsKey, logLevel) = "YOUR_MTS_ANALYTICS_KEY" to LogLevel2.OFF
    val mtsAnalyticsConfig = MtsAnalyticsConfig2.Builder(mtsAnalyticsKey)
      .setLogLevel(logLevel)
      .build()

    mtsAnalytics = MTSAnalytics.getInstance(application, mtsAnalyticsConfig)
  }

  /**
   * The event's own screen name is stored before sending, so later events without a screen name
   * inherit it.
   */
  override fun onScreenOpen(analyticEventBuilder: AnalyticEventBuilder) {
    val screenName = analyticEventBuilder.getScreenName()
    currentScreen = screenName
    send(analyticEventBuilder)
  }

  override fun changeScreen(screenName: String) {
    currentScreen = screenName.toScreenName()
  }

  override fun clearScreen() {
    currentScreen = null
  }

  override fun send(revenueBuilder: RevenueEventsBuilder) {}

  override fun send(event: AnalyticEvent) {
    sendEvent(event, null)
  }

  override fun sendSynchronisedEvent(event: AnalyticEvent, timestamp: Long) {
    sendEvent(event, timestamp)
  }

  override fun onPause(activity: Activity) {
    lastBackgroundDate = DateTime.now()
  }

  override fun onResume(activity: Activity) {
    ifNeedUpdateSession()
    lastBackgroundDate = null
  }

  private fun sendEvent(event: AnalyticEvent, timeStamp: Long?) {
    // Work runs asynchronously, so send returns before the event is tracked.
    launch(dispatcherProvider.default) {
      // The current screen is only applied when the event has no non-blank screen name of its own
      var screen: ScreenName? = currentScreen
      if (screen != null) {
        // A non-null but blank screen name still counts as missing, so the current screen is
        // applied.
        if (event.getScreenName() != null && !event.getScreenName().toString().isBlank()) {
          screen = null
        }
        screen?.let { event.screenName(screen) }
      }

      // Both providers start before either is awaited, so their suspensions overlap.
      val clientId: Deferred<String> = async { this@MtsAnalyticsAgent.clientId.invoke() }
      val appsFlyerUID: Deferred<String> = async { this@MtsAnalyticsAgent.appsFlyerUID.invoke() }
      // With no timestamp, the send time in epoch milliseconds is used as a string.
      event.addCommonParams(
        appsFlyerUID = appsFlyerUID.await(),
        clientId = clientId.await(),
        sessionProvider = this@MtsAnalyticsAgent,
        paramsProvider = paramsProvider,
        eventTimeStamp = timeStamp?.toString() ?: System.currentTimeMillis().toString(),
      )
      val eventName = event.getCurrentEventName()
      Logger.debug(TAG, event.toString(eventName))
      mtsAnalytics?.track(eventName, event.params)
      // Runs after track, so the session idle timer counts from the last dispatched event.
      updateLastEventDate()
    }
  }

  // region Session
  private var lastEventDate: DateTime = DateTime.now()
  /**
   * Set in onPause and cleared in onResume only after the session check, so the check sees how
   * long the app was in the background.
   */
  private var lastBackgroundDate: DateTime? = null

  private fun updateLastEventDate() {
    lastEventDate = DateTime.now()
  }

  /**
   * Both gaps must reach SESSION_DURATION. With a last event at 10:00:00, a pause at 10:01:00 and
   * a resume at 10:06:00, the gaps are 360 and 300 seconds, so sessionId is reset. A resume at
   * 10:05:30 gives a background gap of 270 seconds, so the session is kept.
   */
  private fun ifNeedUpdateSession() {
    val now = DateTime.now()
    val isNeedToUpdateSession =
      Seconds.secondsBetween(this.lastEventDate, now).seconds >= SESSION_DURATION
    val backgroundDate = lastBackgroundDate
    if (backgroundDate != null) {
      val isBackgroundMoreThanSession =
        Seconds.secondsBetween(backgroundDate, now).seconds >= SESSION_DURATION
      if (isNeedToUpdateSession && isBackgroundMoreThanSession) {
        sessionId = ""
      }
    }
  }

  // endregion Session

  companion object {
    private const val TAG = "MtsAnalyticsEvent"
    /**
     * In seconds, compared with Seconds.secondsBetween, so 300 is five minutes.
     */
    private const val SESSION_DURATION = 300
  }
}
