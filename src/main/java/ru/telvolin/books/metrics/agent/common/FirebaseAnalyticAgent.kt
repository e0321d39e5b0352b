/*
 * Forwards analytics events to Firebase Analytics and drops revenue events. create must run before
 * any send, because it assigns the analytics handle. Each send launches a coroutine in the
 * injected scope. That coroutine fetches the instance id and the user id in parallel, adds common
 * parameters and a timestamp, sets user properties, then logs the event.
 */
package ru.telvolin.books.metrics.agent.common

import android.app.Application

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.books.logger.Logger
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

class FirebaseAnalyticAgent(
    scope: CoroutineScope,
    private val paramsProvider: ObligatoryParamsProvider
) :
    AnalyticAgent, SessionProvider, CoroutineScope by scope {

    private lateinit var analytics: FirebaseAnalytics
    /**
     * Starts empty and is read through this agent, which passes itself to addCommonParams as the
     * SessionProvider.
     */
    override var sessionId: String = ""

    override fun send(event: AnalyticEvent) {
        sendEvent(event, null)
    }

    override fun send(revenueBuilder: RevenueEventsBuilder) {
        // Revenue events are not sent to Firebase
    }

    override fun sendSynchronisedEvent(event: AnalyticEvent, timestamp: Long) {
        sendEvent(event, timestamp)
    }

    override fun create(application: Application) {
        FirebaseApp.initializeApp(application.applicationContext)
        analytics = FirebaseAnalytics.getInstance(application.applicationContext)
    }

    private fun sendEvent(event: AnalyticEvent, timeStamp: Long?) {
        launch {
            val clientInstanceIdDeferred = async { requestClientID() }
            val deviceIdDeferred = async { paramsProvider.getUserId() }
            val clientInstanceId = clientInstanceIdDeferred.await()
            // A null timeStamp means the current time in milliseconds; send passes null, while
            // sendSynchronisedEvent passes the caller's value, so 42 becomes "42".
            val timestamp = timeStamp?.toString() ?: System.currentTimeMillis().toString()
            event.addCommonParams(clientInstanceId, this@FirebaseAnalyticAgent, paramsProvider, eventTimeStamp = timestamp)
            // Awaiting the already finished client id deferred again returns the same id; the user
            // id is awaited only here.
            addUserProperties(clientInstanceIdDeferred.await(), deviceIdDeferred.await())
            Logger.debug("firebase_event", event.toString())
            analytics.logEvent(event.eventName, event.params.toFirebaseParams())
        }
    }

    suspend fun requestClientID(): String = withContext(coroutineContext) { analytics.firebaseInstanceId }


    private fun addUserProperties(clientId: String, userId: String) {
        // An empty client id skips that property, but userId is always set, even when it is empty.
        if (clientId.isNotEmpty())
            analytics.setUserProperty("clientId", clientId)
        analytics.setUserProperty("userId" , userId)
        analytics.setUserId(userId)
    }

}
