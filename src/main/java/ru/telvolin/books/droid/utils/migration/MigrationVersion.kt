/*
 * Orders dotted version strings numerically, part by part, so 1.10 sorts after 1.9.
 */
package ru.telvolin.books.droid.utils.migration

@JvmInline
value class MigrationVersion(val value: String) : Comparable<MigrationVersion> {

    override fun compareTo(other: MigrationVersion): Int {
        // Parts that are not numbers, such as "beta", count as 0.
        val thisParts = value.split(".").map { it.toIntOrNull() ?: 0 }
        val otherParts = other.value.split(".").map { it.toIntOrNull() ?: 0 }

        val minLength = minOf(thisParts.size, otherParts.size)

        for (i in 0 until minLength) {
            val diff = thisParts[i].compareTo(otherParts[i])
            if (diff != 0) return diff
        }

        // If all shared parts are equal, the longer version is greater: 1.2.0 > 1.2.
        return thisParts.size.compareTo(otherParts.size)
    }

}
