/*
 * Serializable role holding only a name, which decodes as null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.article

import kotlinx.serialization.Serializable

@Serializable
class RoleModelNet(
    val name: String? = null
)
