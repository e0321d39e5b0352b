/*
 * Holds five integer settings, one per content kind, and each defaults to zero when it is omitted.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

data class TimeKeepAliveSettingsKmm(
    val book: Int = 0,
    val audio: Int = 0,
    val pressa: Int = 0,
    val summary: Int = 0,
    val podcast: Int = 0,
)
