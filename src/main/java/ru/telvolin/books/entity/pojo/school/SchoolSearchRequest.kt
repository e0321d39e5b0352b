/*
 * Serializable search filter of optional id lists and a text query, defaulting to 30 results and
 * no page.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

data class SchoolSearchRequest(
  val authorIds: List<Int>? = null,
  val editorIds: List<Int>? = null,
  val subjectIds: List<Int>? = null,
  val gradeIds: List<Int>? = null,
  val publisherIds: List<Int>? = null,
  val sequenceIds: List<Int>? = null,
  var query: String? = null,
  val count: Int? = 30,
  val page: Int? = null
) : Serializable
