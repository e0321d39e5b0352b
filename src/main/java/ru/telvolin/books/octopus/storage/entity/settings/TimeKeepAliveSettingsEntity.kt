/*
 * Holds five integer keep-alive time settings, one per content category, serializable with
 * kotlinx.serialization.
 */
package ru.telvolin.books.octopus.storage.entity.settings

import kotlinx.serialization.Serializable

@Serializable
data class TimeKeepAliveSettingsEntity(
    val book: Int, // Книги
    val audio: Int, // Аудиокниги
    val pressa: Int, // Пресса
    val summary: Int, // Выжимки
    val podcast: Int // Подкасты
)
