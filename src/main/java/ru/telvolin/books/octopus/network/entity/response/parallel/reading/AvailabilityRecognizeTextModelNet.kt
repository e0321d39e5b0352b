/*
 * Serializable response telling whether the text recognition service is available; isAvailable
 * stays null when the field is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.parallel.reading

import kotlinx.serialization.Serializable

@Serializable
class AvailabilityRecognizeTextModelNet(
    /**
     * Доступность сервиса
     */
    val isAvailable: Boolean? = null
)
