/*
 * Keep-alive time for each content type; each value defaults to 3 when not supplied.
 */
package ru.telvolin.books.entity.pojo.settings

data class TimeKeepAliveSettings(
    val book: Int = 3,
    val audio: Int = 3,
    val pressa: Int = 3,
    val summary: Int = 3,
    val podcast: Int = 3,
    val podcastEpisode: Int = 3,
    val comics: Int = 3
)
