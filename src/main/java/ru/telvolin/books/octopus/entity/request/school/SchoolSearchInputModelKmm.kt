/*
 * Collects optional school search filters, a text query and paging values. Every field defaults to
 * null, so callers set only the ones they need.
 */
package ru.telvolin.books.octopus.entity.request.school

class SchoolSearchInputModelKmm(
    val authorIds: List<Int>? = null,
    val editorIds: List<Int>? = null,
    val subjectIds: List<Int>? = null,
    val gradeIds: List<Int>? = null,
    val publisherIds: List<Int>? = null,
    val sequenceIds: List<Int>? = null,
    val query: String? = null,
    val count: Int? = null,
    val page: Int? = null
)
