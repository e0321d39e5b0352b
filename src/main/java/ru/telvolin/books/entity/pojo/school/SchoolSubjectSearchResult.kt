/*
 * Wraps a list of subjects with equality and hash delegated to that list; unlike
 * SchoolSearchResult it is not Serializable.
 */
package ru.telvolin.books.entity.pojo.school

class SchoolSubjectSearchResult(
  val subjects: List<Subject>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolSubjectSearchResult) return false

    if (subjects != other.subjects) return false

    return true
  }

  override fun hashCode(): Int {
    return subjects.hashCode()
  }

  override fun toString(): String {
    return "SchoolSubjectSearchResult(subjects=$subjects)"
  }
}
