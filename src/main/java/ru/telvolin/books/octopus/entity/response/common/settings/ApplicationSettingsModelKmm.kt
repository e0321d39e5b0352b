/*
 * Holds settings values in one immutable data class where every property has a default.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

/**
 * A no-argument instance gets zero counts, false flags, a null version and a keep-alive object
 * built from five zeros.
 */
data class ApplicationSettingsModelKmm(
    val settingsRefresh: Int = 0,
    val pagesReadToAddToReading: Int = 0,
    val pagesLeftToMarkAsDone: Int = 0,
    val askForUpdateFrequency: Int = 0,
    val maximumTimeKeepContentOffline: Int = 0,
    val isRecognizeTextEnabled: Boolean = false,
    val isShowNewYearAnimation: Boolean = false,
    val maximumTimeKeepContentAlive: TimeKeepAliveSettingsKmm = TimeKeepAliveSettingsKmm(0, 0, 0, 0, 0),
    val versionToHideRating: String? = null,
)
