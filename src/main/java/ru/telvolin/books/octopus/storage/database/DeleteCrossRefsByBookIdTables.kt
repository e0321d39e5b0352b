package ru.telvolin.books.octopus.storage.database

/**
 * Reports the table changed by deleteCrossRefsByBookId.
 */
internal object DeleteCrossRefsByBookIdTables : ((String) -> Unit) -> Unit {
    /**
     * Emits the name of the changed table.
     */
    override fun invoke(emit: (String) -> Unit) {
        // This name must match the table exactly, or queries watching cross-references are not
        // re-run after the delete.
        emit("bookAndAuthorReferenceSqlEntity")
    }
}
