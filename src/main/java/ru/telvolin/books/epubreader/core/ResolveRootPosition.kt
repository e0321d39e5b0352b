/*
 * Builds a root position at offset 0 from the digits in a chapter index string.
 */
package ru.telvolin.books.epubreader.core

import ru.telvolin.books.favorites.EpubRootPosition

fun resolveRootPosition(chapterIndex: String?): EpubRootPosition? {
    return try {
        when {
            chapterIndex != null -> {
                // Every non-digit is dropped, so "ch12" gives 12. With no digits, or too many
                // digits for an Int, the result is null.
                val chapterIndexStr = chapterIndex.filter { it.isDigit() }
                chapterIndexStr.toIntOrNull()
                    ?.let { EpubRootPosition(it, 0) }
            }
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
