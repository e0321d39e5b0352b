/*
 * Holds a school editor's id and name, each null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolEditorModelNet(
    val id: Int? = null,
    val name: String? = null
)
