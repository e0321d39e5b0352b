package ru.telvolin.books.octopus.storage.database

// Reports the table changed by the query.
internal object DeleteContentTypeEmitter : (((String) -> Unit) -> Unit) {

	override fun invoke(emit: (String) -> Unit) {
		// The name must match the table exactly, or listening queries miss the change.
		emit("offlineContentSqlEntity")
	}
}
