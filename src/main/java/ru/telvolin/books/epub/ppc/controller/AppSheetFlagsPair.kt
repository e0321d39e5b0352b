/*
 * Packs the two boolean flags into a Pair in argument order, as a suspending two-argument function
 * value.
 */
package ru.telvolin.books.epub.ppc.controller

/**
 * Пара флагов isActive и isOpenBookmarks.
 */
internal class AppSheetFlagsPair : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(isActive: Boolean, isOpenBookmarks: Boolean): Pair<Boolean, Boolean> {
        return Pair(isActive, isOpenBookmarks)
    }
}
