package ru.telvolin.books.octopus.storage.database

// Reports the table touched by the update query.
internal object UpdateTablesEmitter : (Function1<String, Unit>) -> Unit {
  public override fun invoke(emit: Function1<String, Unit>) {
    // Only this one table name is emitted for the update.
    emit("offlineContentSqlEntity")
  }
}
