/*
 * Serializable wrapper for a list of authors, which is empty when the field is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolSearchAuthorsOutputModelNet(
    val authors: List<SchoolAuthorModelNet> = listOf(),
)
