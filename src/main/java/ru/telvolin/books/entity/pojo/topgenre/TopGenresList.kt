/*
 * Groups a title, a description and a list of genre entries. Each has a default, so an instance
 * can be built with no arguments.
 */
package ru.telvolin.books.entity.pojo.topgenre

class TopGenresList(
    val title: String = "",
    val description: String = "",
    val items: List<TopGenreModel> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopGenresList) return false

        if (title != other.title) return false
        if (description != other.description) return false
        // List equality compares element by element in order using TopGenreModel.equals, so the
        // same genres in another order make the lists unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopGenresList(title=$title, description=$description, items=$items)"
    }
}
