/*
 * Carries application settings decoded from a network response with kotlinx.serialization; each
 * field defaults to null, so keys missing from the payload decode as null.
 */
package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

/**
 * The keep-alive limit is a nested object, while the rating version stays a plain string.
 */
@Serializable
data class ApplicationSettingsModelNet(
    val settingsRefresh: Int? = null,
    val pagesReadToAddToReading: Int? = null,
    val pagesLeftToMarkAsDone: Int? = null,
    val askForUpdateFrequency: Int? = null,
    val maximumTimeKeepContentOffline: Int? = null,
    val isRecognizeTextEnabled: Boolean? = null,
    val isShowNewYearAnimation: Boolean? = null,
    val maximumTimeKeepContentAlive: TimeKeepAliveSettingsNet? = null,
    val versionToHideRating: String? = null
)
