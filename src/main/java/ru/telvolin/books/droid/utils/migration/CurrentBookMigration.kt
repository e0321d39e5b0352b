/*
 * Migrates data for version 5.22 by reading the last, widget and reading books from the current
 * book storage. Each book that is present is mapped with toKmm, inserted into the Octopus
 * repository under the same key, and then deleted from the old storage.
 */
package ru.telvolin.books.droid.utils.migration

import ru.telvolin.books.droid.di.dependencies.AppDependencies
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.source.octopus.mappers.currentBook.toKmm

internal class CurrentBookMigration(
    private val dependencies: AppDependencies,
) : Migration {

    override val toVersion: MigrationVersion = MigrationVersion("5.22")

    override suspend fun migrate() {
        migrateCurrentBookRepository()
    }

    // Moves the stored current books from the Room storage to the Octopus repository.
    private suspend fun migrateCurrentBookRepository() {
        val keys = listOf(
            CurrentBookKey.LAST_BOOK,
            CurrentBookKey.LAST_BOOK_FOR_WIDGET,
            CurrentBookKey.READING_BOOK,
        )
        val books = keys.map { it to dependencies.currentBookStorage.getCurrentBook(it) }

        books.forEach {
            // A key with no stored book is skipped, so nothing is inserted or deleted for it.
            val book = it.second ?: return@forEach
            dependencies.octopus.currentBookRepository.insertCurrentBook(
                it.first.toKmm(),
                book.toKmm(),
            )
            // The delete runs only after the insert returns, so if the insert throws, the book
            // stays in the old storage.
            dependencies.currentBookStorage.deleteCurrentBook(it.first)
        }
    }
}
