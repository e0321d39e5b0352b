/*
 * Holds five strings, one per size from extraSmall to extraLarge, each empty by default. All five
 * take part in equality and hashing.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class ImageUrlModel(
    val extraSmall: String = "",
    val small: String = "",
    val middle: String = "",
    val large: String = "",
    val extraLarge: String = "",
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrlModel) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (middle != other.middle) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false

        return true
    }

    /**
     * The five string hashes are chained with multiplier 31 in field order, so swapping the values
     * of two sizes usually changes the hash even though the same strings are present.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + middle.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageUrlModel(extraSmall=$extraSmall, small=$small, middle=$middle, large=$large, extraLarge=$extraLarge)"
    }
}
