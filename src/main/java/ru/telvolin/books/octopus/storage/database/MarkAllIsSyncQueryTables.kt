package ru.telvolin.books.octopus.storage.database

/** Emits the table changed by markAllIsSync. */
public object MarkAllIsSyncQueryTables : (emit: (String) -> Unit) -> Unit {
  /**
   * Only the quotes table is emitted. Other tables' observers are not notified.
   */
  public override fun invoke(emit: (String) -> Unit)  { emit("epubQuoteSqlEntity") }
}
