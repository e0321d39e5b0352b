/*
 * Holds one optional publisher modal type, read through its own serializer rather than the type's
 * default one.
 */
package ru.telvolin.books.octopus.network.entity.response.modal

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.PublisherModalTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.PublisherModalTypeNetSerializer

/**
 * When the JSON has no modalTypeId key, the default null is used.
 */
@Serializable
data class PublisherModalNet(
    @Serializable(with = PublisherModalTypeNetSerializer::class)
    val modalTypeId: PublisherModalTypeNet? = null
)
