/*
 * Wraps SQLDelight access to the linksSqlEntity table. Reads come back as Query objects, and
 * saveLink and deleteLinks write through the driver, then notify the table name so listening
 * queries re-run.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.migrations.LinksSqlEntity

class LinksEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position from SELECT *, with index 0 as name and 1 as url, so this depends
   * on the table's column order; !! throws if either value is null.
   */
  public fun <T : Any> getAllLinks(mapper: (name: String, url: String) -> T): Query<T> =
      Query(-678045168, arrayOf("linksSqlEntity"), driver, "linksEntity.sq", "getAllLinks", """SELECT * FROM linksSqlEntity""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public fun getAllLinks(): Query<LinksSqlEntity> = getAllLinks { name, url ->
    LinksSqlEntity(
      name,
      url
    )
  }

  public fun getUrlByName(name: String): Query<String> = GetUrlByNameQuery(name) { cursor ->
    cursor.getString(0)!!
  }

  public fun getRowCount(): Query<Long> = Query(1854265037, arrayOf("linksSqlEntity"), driver,
      "linksEntity.sq", "getRowCount", """SELECT COUNT(*) FROM linksSqlEntity""") { cursor ->
    cursor.getLong(0)!!
  }

  public fun saveLink(
    name: String,
    url: String,
  ) {
    // The bind indexes 0 and 1 fill the two placeholders in order, and the trailing 2 is the
    // parameter count.
    driver.execute(1269437525, """
        |INSERT OR REPLACE INTO linksSqlEntity(
        |    name,
        |    url
        |) VALUES(?, ?)
        """.trimMargin(), 2) {
          bindString(0, name)
          bindString(1, url)
        }
    // Notifies only after the write, so re-run queries see the new row.
    notifyQueries(1269437525) { emit ->
      emit("linksSqlEntity")
    }
  }

  public fun deleteLinks() {
    driver.execute(-1381071152, """DELETE FROM linksSqlEntity""", 0)
    notifyQueries(-1381071152) { emit ->
      emit("linksSqlEntity")
    }
  }

  private inner class GetUrlByNameQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the same table key that saveLink and deleteLinks emit, so those writes
     * refresh this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("linksSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("linksSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(260534617, """SELECT url FROM linksSqlEntity WHERE name = ?""", mapper, 1) {
      // Binds the name given at construction, so every run of this query looks up that same name.
      bindString(0, name)
    }

    override fun toString(): String = "linksEntity.sq:getUrlByName"
  }
}
