/*
 * Copies each string map entry into a Bundle so it can be passed to Firebase logEvent.
 */
@file:JvmName("FirebaseAnalyticAgentKt")

package ru.telvolin.books.metrics.agent.common

import android.os.Bundle

internal fun Map<String, String>.toFirebaseParams(): Bundle {
    val bundle = Bundle()
    this.forEach {
        bundle.putString(it.key, it.value)
    }
    return bundle
}
