/*
 * Holds the books a school search returned, defaulting to an empty list so a result with no hits
 * still compares equal to any other empty result.
 */
package ru.telvolin.books.entity.pojo.school

class SchoolBookSearchResult(
    val books: List<SchoolBook> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolBookSearchResult) return false

        if (books != other.books) return false

        return true
    }

    override fun hashCode(): Int {
        return books.hashCode()
    }

    override fun toString(): String {
        return "SchoolBookSearchResult(books=$books)"
    }


}
