/*
 * Wraps a list of multicard items with an adult flag, comparing, hashing and printing both fields
 * as values.
 */
package ru.telvolin.books.entity.pojo.multicard

public class MultiCardFullModel(
    public val isAdult: Boolean,
    public val items: List<MultiCardModel>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiCardFullModel) return false

        if (isAdult != other.isAdult) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false; the list hash is then mixed in
        // with the factor 31.
        var result = isAdult.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiCardFullModel(isAdult=$isAdult, items=$items)"
    }
}
