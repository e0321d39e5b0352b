/*
 * Holds the title, description and image URL shown for a compilation, with value equality over all
 * three strings.
 */
package ru.telvolin.books.compilation.ui

internal class UiData(
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiData) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Folds the three string hashes from left to right with multiplier 31, following the field
     * order that equals uses.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "UiData(title=$title, description=$description, imageUrl=$imageUrl)"
}
