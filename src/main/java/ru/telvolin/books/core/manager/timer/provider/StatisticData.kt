/*
 * Pairs a content id with a duration for the statistics API.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration

data class StatisticData(val contentId: Int, val time: Duration)
