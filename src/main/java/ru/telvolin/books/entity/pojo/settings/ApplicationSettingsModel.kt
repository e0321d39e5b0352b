/*
 * Groups application settings: page-count thresholds, update-ask frequency, feature flags,
 * per-content keep-alive times and an optional version string. Several fields are private, so only
 * the public ones can be read from outside the class.
 */
package ru.telvolin.books.entity.pojo.settings

data class ApplicationSettingsModel(
    private val settingsRefresh: Int,
    private val pagesReadToAddToReading: Int,
    private val pagesLeftToMarkAsDone: Int,
    val askForUpdateFrequency: Int,
    private val maximumTimeKeepContentOffline: Int,
    val isRecognizeTextEnabled: Boolean,
    val isShowNewYearAnimation: Boolean,
    val maximumTimeKeepContentAlive: TimeKeepAliveSettings,
    private val versionToHideRating: String?
)
