/*
 * Serializable title, message and type; each field defaults to null when its key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
class BaseInformationNet(
    val title: String? = null,
    val message: String? = null,
    val type: String? = null,
)
