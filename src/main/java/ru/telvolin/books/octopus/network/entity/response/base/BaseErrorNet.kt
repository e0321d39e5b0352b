/*
 * Serializable error payload whose fields all default to null, so any absent key still decodes.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
class BaseErrorNet(
    val message: String? = null,
    val description: String? = null,
    val code: Int? = null,
)
