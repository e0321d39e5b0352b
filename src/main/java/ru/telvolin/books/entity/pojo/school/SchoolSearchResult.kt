/*
 * Serializable search response grouping matching authors, school books and subjects, compared and
 * hashed by the contents of all three lists.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

import ru.telvolin.books.entity.pojo.author.Author

class SchoolSearchResult(
  val authors: List<Author>,
  val books: List<SchoolBook>,
  val subjects: List<Subject>
) : Serializable {
  /**
   * Each list must match element by element in the same order for two results to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolSearchResult) return false

    if (authors != other.authors) return false
    if (books != other.books) return false
    if (subjects != other.subjects) return false

    return true
  }

  override fun hashCode(): Int {
    var result = authors.hashCode()
    result = 31 * result + books.hashCode()
    result = 31 * result + subjects.hashCode()
    return result
  }

  override fun toString(): String {
    return "SchoolSearchResult(authors=$authors, books=$books, subjects=$subjects)"
  }
}
