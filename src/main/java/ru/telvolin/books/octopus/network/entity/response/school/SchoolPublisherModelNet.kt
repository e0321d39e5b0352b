/*
 * Serializable publisher record whose id, title and name each default to null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolPublisherModelNet(
    val id: Int? = null,
    val title: String? = null,
    val name: String? = null,
)
