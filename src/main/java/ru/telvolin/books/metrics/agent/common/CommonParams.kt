/*
 * Builds the shared parameters attached to analytics events. User, tariff, theme and identity
 * values are fetched concurrently from the params provider, then session, hit and timestamp fields
 * are appended. A session id is created once per session provider and reused by later events. Two
 * separate helpers add a salted hash of a metric id and the AppsFlyer user fields.
 */
package ru.telvolin.books.metrics.agent.common

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.isUserPremium
import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.utils.sha256

suspend fun AnalyticEvent.addCommonParams(
    clientId: String,
    sessionProvider: SessionProvider,
    paramsProvider: ObligatoryParamsProvider,
    appsFlyerUID: String? = null,
    eventTimeStamp: String = System.currentTimeMillis().toString(),
) {
    coroutineScope {
        // One async child writes this value, and it is read only after awaitAll. That way
        // sessionId and hitId see the fetched value.
        var mClientId = ""
        val auth: Auth? = paramsProvider.getAuth()
        val userLoggedIn: Boolean = auth.isUserLoggedIn()
        val userPremium: Boolean = auth.isUserPremium()

        listOf(
            async { add("userAuth", if (userLoggedIn) "1" else "0") },
            async { add("currentTariff", paramsProvider.getSubscriptionList().toSubscriptionText()) },
            async {
                mClientId = paramsProvider.getMClientId()
                add("mclientID", mClientId)
            },
            async { add("userId", paramsProvider.getUserId()) },
            async { add("accountType", paramsProvider.getChildAge().toKidsMode()) },
            async { add("appTheme", paramsProvider.getAppTheme().eventName) },
            async { if (userLoggedIn) add("profileType", userPremium.toProfileType()) },
        ).awaitAll()

        // Locking the provider lets concurrent events create the session id at most once. For
        // example, mClientId "abc" and timestamp "1700" give "abc_1700", which later events reuse
        // while the id stays non-blank.
        synchronized(sessionProvider) {
            if (sessionProvider.sessionId.isBlank()) {
                sessionProvider.sessionId = "${mClientId}_$eventTimeStamp"
            }
        }
        appsFlyerUID?.let { add("appsflyerID", it) }
        add("projectName", "stroki")
        add("dId", paramsProvider.getDid())
        add("clientId", clientId)
        add("timeStamp", eventTimeStamp)
        add("sessionId", sessionProvider.sessionId)
        add("hitId", "${mClientId}_$eventTimeStamp")
        add("touchPoint", "app")
    }
}

/**
 * Метод добавляет в метрику поле appClientId, вычисляемое как хэш от metricId с солью
 */
fun AnalyticEvent.addAppClientIdHash(metricId: String) {
    val appClientId = sha256(metricId + "<metrics-client-id-salt>")
    add("appClientId", appClientId)
}

suspend fun AnalyticEvent.addAppsFlyerCommonParams(paramsProvider: ObligatoryParamsProvider) {
    coroutineScope {
        val auth: Auth? = paramsProvider.getAuth()
        val userPremium: Boolean = auth.isUserPremium()
        val userLoggedIn: Boolean = auth.isUserLoggedIn()

        // These children are never awaited explicitly, but coroutineScope still returns only after
        // both finish.
        listOf(
            async { add("af_user_id", auth?.appsFlayerId) },
            async { if (userLoggedIn) add("af_profile_type", userPremium.toProfileType()) },
        )
    }
}

/**
 * Only the first subscription is used: ("p", true) becomes "p_trial", and an empty list gives
 * null.
 */
private fun List<Pair<String, Boolean>>.toSubscriptionText(): String? {
    return firstOrNull()?.let { it.first + it.second.isTrialText }
}

/**
 * A null age maps to "adult", and an age of 7 maps to "kids_7".
 */
private fun Int?.toKidsMode() = if (this == null) "adult" else "kids_${this}"

private val Boolean.isTrialText: String
    get() = if (this) "_trial" else ""

private fun Boolean.toProfileType() = if (this) "premium" else "regular"
