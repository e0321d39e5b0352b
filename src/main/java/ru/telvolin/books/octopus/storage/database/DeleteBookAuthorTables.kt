package ru.telvolin.books.octopus.storage.database

/**
 * Reports the table changed by deleteBookAuthor.
 */
internal object DeleteBookAuthorTables : ((String) -> Unit) -> Unit {
    /**
     * Emits the name of the changed table.
     */
    override fun invoke(emit: (String) -> Unit) {
        // Listeners on this table are notified by this exact name, so it must match the table the
        // delete changes.
        emit("currentAuthorSqlEntity")
    }
}
