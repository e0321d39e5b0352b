/*
 * Serializable named collection of books; an absent books field decodes as an empty list.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolBookCollectionModelNet(
    val name: String? = null,
    val books: List<SchoolBookModelNet> = emptyList()
)
