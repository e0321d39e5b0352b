/*
 * Moves five per-content-type keep-alive time values between network, shared and storage models,
 * with the shared model as the hub.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.TimeKeepAliveSettingsKmm
import ru.telvolin.books.octopus.network.entity.response.settings.TimeKeepAliveSettingsNet
import ru.telvolin.books.octopus.storage.entity.settings.TimeKeepAliveSettingsEntity

/**
 * Network fields may be null and each missing one becomes 0, so a response lacking podcast still
 * maps, with podcast = 0.
 */
fun TimeKeepAliveSettingsNet.toKmm() = TimeKeepAliveSettingsKmm(
    book = book ?: 0,
    audio = audio ?: 0,
    pressa = pressa ?: 0,
    summary = summary ?: 0,
    podcast = podcast ?: 0
)

fun TimeKeepAliveSettingsEntity.toKmm() = TimeKeepAliveSettingsKmm(
    book = book,
    audio = audio,
    pressa = pressa,
    summary = summary,
    podcast = podcast
)

fun TimeKeepAliveSettingsKmm.toEntity() = TimeKeepAliveSettingsEntity(
    book = book,
    audio = audio,
    pressa = pressa,
    summary = summary,
    podcast = podcast
)
