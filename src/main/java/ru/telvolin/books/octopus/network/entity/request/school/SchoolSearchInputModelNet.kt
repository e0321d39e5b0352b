/*
 * Serializable school search request made of id filter lists, a text query and paging values.
 */
package ru.telvolin.books.octopus.network.entity.request.school

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only the criteria they need.
 */
@Serializable
class SchoolSearchInputModelNet(
    val authorIds: List<Int>? = null,
    val editorIds: List<Int>? = null,
    val subjectIds: List<Int>? = null,
    val gradeIds: List<Int>? = null,
    val publisherIds: List<Int>? = null,
    val sequenceIds: List<Int>? = null,
    val query: String? = null,
    val count: Int? = null,
    val page: Int? = null,
)
