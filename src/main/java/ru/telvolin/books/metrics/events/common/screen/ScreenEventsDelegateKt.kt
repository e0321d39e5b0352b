/*
 * Picks the screen-open event name by agent type: "af_scrn" for AppsFlyer agents, "scrn" for all
 * others.
 */
@file:JvmName("ScreenEventsDelegateKt")

package ru.telvolin.books.metrics.events.common.screen

import ru.telvolin.books.metrics.agent.ScreenAnalyticAgent
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent

internal fun ScreenAnalyticAgent.toScreenName(): String = when (this) {
    is AppsFlyerAnalyticAgent -> "af_scrn"
    else -> "scrn"
}
