/*
 * Groups one subject with its books and a total count as a serializable value; no code here
 * derives the count from the book list, so the two are kept apart.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class SchoolCatalogSubject(
    private val totalBooksCount: Int,
    val books: List<SchoolBook>,
    val subject: Subject
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolCatalogSubject) return false

        // The private count still takes part in equality, so the same books and subject with
        // different totals do not match.
        if (totalBooksCount != other.totalBooksCount) return false
        if (books != other.books) return false
        if (subject != other.subject) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalBooksCount.hashCode()
        result = 31 * result + books.hashCode()
        result = 31 * result + subject.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolCatalogSubject(totalBooksCount=$totalBooksCount, books=$books, subject=$subject)"
    }
}
