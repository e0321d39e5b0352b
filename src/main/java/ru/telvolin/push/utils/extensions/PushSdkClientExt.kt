/*
 * Wraps the client's callback-based token and roaming providers as suspend functions that yield
 * null on error.
 */
package ru.telvolin.push.utils.extensions

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.Logging

/**
 * suspendCoroutine allows only one resume, so a provider that calls back twice throws, and one
 * that never calls back leaves the caller suspended indefinitely.
 */
suspend fun PushSdkClient.waitForAccessToken() = suspendCoroutine<String?> { cont ->
    provideAccessToken({ cont.resume(it) }, { error ->
        Logging.e("Could net get accessToken from client. $error")
        cont.resume(null)
    })
}

suspend fun PushSdkClient.waitForRoamingStatus() = suspendCoroutine<Boolean?> { cont ->
    provideRoamingStatus({ cont.resume(it) }, { cont.resume(null) })
}

suspend fun PushSdkClient.waitForIdToken() = suspendCoroutine<String?> { cont ->
    provideIdToken({ cont.resume(it) }, { error ->
        Logging.e("Could net get idToken from client. $error")
        cont.resume(null)
    })
}
