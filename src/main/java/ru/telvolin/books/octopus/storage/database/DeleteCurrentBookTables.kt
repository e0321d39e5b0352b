package ru.telvolin.books.octopus.storage.database

/**
 * Reports the table changed by deleteCurrentBook.
 */
internal object DeleteCurrentBookTables : ((String) -> Unit) -> Unit {
    /**
     * Emits the name of the changed table.
     */
    override fun invoke(emit: (String) -> Unit) {
        // This name must match the table name exactly, or watchers of current content miss the
        // delete.
        emit("currentContentSqlEntity")
    }
}
