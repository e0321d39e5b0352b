/*
 * Carries the authors found by a school search; unlike the neighbouring classes it is not
 * Serializable, and equality and hash depend only on the author list.
 */
package ru.telvolin.books.entity.pojo.school

import ru.telvolin.books.entity.pojo.author.Author

class SchoolAuthorSearchResult(val authors: List<Author>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolAuthorSearchResult) return false

        if (authors != other.authors) return false

        return true
    }

    override fun hashCode(): Int {
        return authors.hashCode()
    }

    override fun toString(): String {
        return "SchoolAuthorSearchResult(authors=$authors)"
    }


}
