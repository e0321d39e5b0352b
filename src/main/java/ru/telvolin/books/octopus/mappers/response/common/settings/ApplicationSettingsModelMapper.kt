/*
 * Converts application settings between the network, storage and shared models. Only the network
 * model has fields that may be absent, and its mapper fills each gap with a default.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.TimeKeepAliveSettingsKmm
import ru.telvolin.books.octopus.network.entity.response.settings.ApplicationSettingsModelNet
import ru.telvolin.books.octopus.storage.entity.settings.ApplicationSettingsModelEntity

/**
 * A missing number becomes 0 and a missing flag becomes false, so a sparse response still gives a
 * full model. A missing keep-alive block becomes a TimeKeepAliveSettingsKmm with five zeros.
 * versionToHideRating is the only field copied with no default.
 */
public fun ApplicationSettingsModelNet.toKmm(): ApplicationSettingsModelKmm = ApplicationSettingsModelKmm(
    settingsRefresh = settingsRefresh ?: 0,
    pagesReadToAddToReading = pagesReadToAddToReading ?: 0,
    pagesLeftToMarkAsDone = pagesLeftToMarkAsDone ?: 0,
    askForUpdateFrequency = askForUpdateFrequency ?: 0,
    maximumTimeKeepContentOffline = maximumTimeKeepContentOffline ?: 0,
    isRecognizeTextEnabled = isRecognizeTextEnabled ?: false,
    isShowNewYearAnimation = isShowNewYearAnimation ?: false,
    maximumTimeKeepContentAlive = maximumTimeKeepContentAlive?.toKmm()
        ?: TimeKeepAliveSettingsKmm(0, 0, 0, 0, 0),
    versionToHideRating = versionToHideRating,
)

/**
 * Storage values are copied field by field, and the nested keep-alive settings go through their
 * own toKmm.
 */
internal fun ApplicationSettingsModelEntity.toKmm(): ApplicationSettingsModelKmm = ApplicationSettingsModelKmm(
    settingsRefresh = settingsRefresh,
    pagesReadToAddToReading = pagesReadToAddToReading,
    pagesLeftToMarkAsDone = pagesLeftToMarkAsDone,
    askForUpdateFrequency = askForUpdateFrequency,
    maximumTimeKeepContentOffline = maximumTimeKeepContentOffline,
    isRecognizeTextEnabled = isRecognizeTextEnabled,
    isShowNewYearAnimation = isShowNewYearAnimation,
    maximumTimeKeepContentAlive = maximumTimeKeepContentAlive.toKmm(),
    versionToHideRating = versionToHideRating,
)

/**
 * Field-by-field inverse of the storage mapping above, and the keep-alive settings go through
 * their own toEntity.
 */
internal fun ApplicationSettingsModelKmm.toEntity() = ApplicationSettingsModelEntity(
    settingsRefresh = settingsRefresh,
    pagesReadToAddToReading = pagesReadToAddToReading,
    pagesLeftToMarkAsDone = pagesLeftToMarkAsDone,
    askForUpdateFrequency = askForUpdateFrequency,
    maximumTimeKeepContentOffline = maximumTimeKeepContentOffline,
    isRecognizeTextEnabled = isRecognizeTextEnabled,
    isShowNewYearAnimation = isShowNewYearAnimation,
    maximumTimeKeepContentAlive = maximumTimeKeepContentAlive.toEntity(),
    versionToHideRating = versionToHideRating,
)
