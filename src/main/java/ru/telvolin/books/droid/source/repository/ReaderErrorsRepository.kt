/*
 * Stores reader errors locally and forwards them to the server in batches. addError saves an item
 * and then tries a sync. syncErrors sends every stored item and deletes them only when the
 * interactor reports success, so unsent errors stay for the next sync.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.reader.ReaderErrorItem
import ru.telvolin.books.interactors.reader.ReaderErrorsInteractor
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.ReaderErrorsStorage

class ReaderErrorsRepository (
    private val storage: ReaderErrorsStorage,
    private val interactor: ReaderErrorsInteractor
) {

    suspend fun addError(item: ReaderErrorItem) {
        storage.add(item = item)
        syncErrors()
    }

    suspend fun syncErrors() {
        toResult {
            val errors = storage.getAll()
            if (errors.isEmpty()) return@toResult

            val success = interactor.sendErrors(items = errors)
            if (success) {
                storage.deleteAll()
            }
        }
    }
}
