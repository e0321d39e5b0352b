package ru.telvolin.books.octopus.storage.database

/** Emits the table changed by insertRefBetweenAuthorAndBook. */
public object InsertRefBetweenAuthorAndBookQueryTables : (emit: (String) -> Unit) -> Unit {
  /**
   * The emitted name must match the schema table, or observers miss changes.
   */
  public override fun invoke(emit: (String) -> Unit)  { emit("epubBooksAndAuthorsCrossRefSqlEntity") }
}
