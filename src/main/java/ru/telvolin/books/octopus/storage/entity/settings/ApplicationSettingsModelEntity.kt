/*
 * Holds numeric, boolean and version settings in a kotlinx-serializable data class, and every
 * field has a default, so decoding succeeds when any key is missing.
 */
package ru.telvolin.books.octopus.storage.entity.settings

import kotlinx.serialization.Serializable

/**
 * Missing numbers default to zero, flags to false and the version to null, and the keep-alive
 * setting defaults to an entity built from five zeros.
 */
@Serializable
data class ApplicationSettingsModelEntity(
    val settingsRefresh: Int = 0,
    val pagesReadToAddToReading: Int = 0,
    val pagesLeftToMarkAsDone: Int = 0,
    val askForUpdateFrequency: Int = 0,
    val maximumTimeKeepContentOffline: Int = 0,
    val isRecognizeTextEnabled: Boolean = false,
    val isShowNewYearAnimation: Boolean = false,
    val maximumTimeKeepContentAlive: TimeKeepAliveSettingsEntity = TimeKeepAliveSettingsEntity(0, 0, 0, 0, 0),
    val versionToHideRating: String? = null
)
