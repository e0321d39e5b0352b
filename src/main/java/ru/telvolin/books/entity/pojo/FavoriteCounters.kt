/*
 * Holds per-category counts, each zero by default. quotes, persons and collections are public,
 * while done, wish, reading and purchased are private and show only through equality, hashing and
 * toString.
 */
package ru.telvolin.books.entity.pojo

class FavoriteCounters(
    val quotes: Int = 0,
    val persons: Int = 0,
    private val done: Int = 0,
    private val wish: Int = 0,
    val collections: Int = 0,
    private val reading: Int = 0,
    private val purchased: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteCounters) return false

        if (quotes != other.quotes) return false
        if (persons != other.persons) return false
        if (done != other.done) return false
        if (wish != other.wish) return false
        if (collections != other.collections) return false
        if (reading != other.reading) return false
        if (purchased != other.purchased) return false

        return true
    }

    override fun hashCode(): Int {
        // The seven counts are folded in declaration order with multiplier 31, so the same number
        // in a different field gives a different hash. For example, quotes=1 alone hashes to 31^6
        // = 887503681 and persons=1 alone to 31^5 = 28629151, and larger counts wrap on overflow.
        var result = quotes
        result = 31 * result + persons
        result = 31 * result + done
        result = 31 * result + wish
        result = 31 * result + collections
        result = 31 * result + reading
        result = 31 * result + purchased
        return result
    }

    override fun toString(): String {
        return "FavoriteCounters(quotes=$quotes, persons=$persons, done=$done, wish=$wish, collections=$collections, reading=$reading, purchased=$purchased)"
    }
}
