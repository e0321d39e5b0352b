/*
 * Passes the table name currentAuthorSqlEntity to the emit callback once per call.
 */
package ru.telvolin.books.octopus.storage.database

internal object CurrentAuthorTableNotifier : Function1<Function1<String, Unit>, Unit> {
  public override fun invoke(emit: Function1<String, Unit>) {
    emit("currentAuthorSqlEntity")
  }
}
