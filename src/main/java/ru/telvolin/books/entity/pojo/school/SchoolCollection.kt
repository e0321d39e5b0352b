/*
 * Serializable sealed base for school book collections, carrying the filter, toolbar and paging
 * values each subclass passes to its constructor.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

sealed class SchoolCollection protected constructor(
  val schoolParam: SchoolParam?,
  val toolbarParam: ToolbarParam?,
  private val fromParam: String,
  val page: Int?,
  val count: Int
) : Serializable {
  abstract fun description(): String
  abstract fun clone(page: Int? = null, count: Int? = null): SchoolCollection
}
