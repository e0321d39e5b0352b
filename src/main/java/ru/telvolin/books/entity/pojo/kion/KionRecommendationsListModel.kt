/*
 * Pairs a description string with a list of recommendation items; equality and hashing go through
 * the list, so they rest on each item's own equals and hashCode.
 */
package ru.telvolin.books.entity.pojo.kion

public class KionRecommendationsListModel(
    public val descriptions: String,
    public val items: List<KionRecommendationModel>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KionRecommendationsListModel) return false

        if (descriptions != other.descriptions) return false
        // List equality depends on order, so the same items in a different order make two objects
        // unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = descriptions.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "KionRecommendationsListModel(descriptions=$descriptions, items=$items)"
    }
}
