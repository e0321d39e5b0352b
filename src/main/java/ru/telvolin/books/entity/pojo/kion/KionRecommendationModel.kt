/*
 * Holds one recommended item as four strings and treats it as a value: two instances are equal
 * only when all four fields match, hashCode mixes the same fields in the same order, and toString
 * prints each one.
 */
package ru.telvolin.books.entity.pojo.kion

public class KionRecommendationModel(
    public val id: String,
    public val title: String,
    public val posterUrl: String,
    public val linkUrl: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KionRecommendationModel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (posterUrl != other.posterUrl) return false
        if (linkUrl != other.linkUrl) return false

        return true
    }

    /**
     * Uses exactly the fields equals checks, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + posterUrl.hashCode()
        result = 31 * result + linkUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "KionRecommendationModel(id=$id, title=$title, posterUrl=$posterUrl, linkUrl=$linkUrl)"
    }
}
