/*
 * Summarises the school catalogue as a total book count plus the subject list; it is serializable
 * and two catalogues match only when count and subjects both agree.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class SchoolCatalog(
    val totalBooksCount: Int,
    val subjects: List<Subject>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolCatalog) return false

        // Checks the cheap count before the list comparison.
        if (totalBooksCount != other.totalBooksCount) return false
        if (subjects != other.subjects) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalBooksCount.hashCode()
        result = 31 * result + subjects.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolCatalog(totalBooksCount=$totalBooksCount, subjects=$subjects)"
    }
}
