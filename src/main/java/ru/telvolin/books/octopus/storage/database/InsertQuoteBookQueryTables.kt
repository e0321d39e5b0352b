package ru.telvolin.books.octopus.storage.database

/** Emits the table changed by insertQuoteBook. */
public object InsertQuoteBookQueryTables : (emit: (String) -> Unit) -> Unit {
  /**
   * The emitted name must match the schema table, or observers miss changes.
   */
  public override fun invoke(emit: (String) -> Unit)  { emit("epubQuoteBooksSqlEntity") }
}
