/*
 * Wraps SQL statements on the endpointSqlEntity table behind typed Kotlin calls on a SqlDriver.
 * Reads return Query objects that run only when executed, and each row's three text columns are
 * mapped either through a caller's mapper or into EndpointSqlEntity. Writes run directly through
 * the driver and then notify listeners registered under the table name, so any Query built here
 * can re-run after saveEndpoint or deleteEndpoints.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.migrations.EndpointSqlEntity

class EndpointEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in the table's column order, so the mapper receives name, server
   * and path; the !! throws if any of them is NULL.
   */
  public fun <T : Any> getAllEndpoints(mapper: (
    name: String,
    server: String,
    path: String,
  ) -> T): Query<T> = Query(1_692_216_993, arrayOf("endpointSqlEntity"), driver,
      "endpointEntity.sq", "getAllEndpoints", """
  |SELECT * FROM endpointSqlEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getAllEndpoints(): Query<EndpointSqlEntity> = getAllEndpoints { name, server, path ->
    EndpointSqlEntity(
      name,
      server,
      path
    )
  }

  public fun <T : Any> getEndpointById(name: String, mapper: (
    name: String,
    server: String,
    path: String,
  ) -> T): Query<T> = GetEndpointByIdQuery(name) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getEndpointById(name: String): Query<EndpointSqlEntity> = getEndpointById(name) { name_, server, path ->
    EndpointSqlEntity(
      name_,
      server,
      path
    )
  }

  /**
   * COUNT(*) yields one row even for an empty table, so the result is 0 rather than no rows.
   */
  public fun getRowCount(): Query<Long> = Query(-1_325_666_535, arrayOf("endpointSqlEntity"),
      driver, "endpointEntity.sq", "getRowCount", """
  |SELECT COUNT(*) FROM endpointSqlEntity
  """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  public fun saveEndpoint(
    name: String,
    server: String,
    path: String,
  ) {
    // On a unique-key conflict the existing row is replaced instead of the insert failing; the
    // three ? markers are bound from index 0.
    driver.execute(-1_304_703_580, """
        |INSERT OR REPLACE INTO endpointSqlEntity(
        |    name,
        |    server,
        |    path
        |) VALUES(?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, name)
          bindString(1, server)
          bindString(2, path)
        }
    // Without this, live queries over the table would keep showing the old rows.
    notifyQueries(-1_304_703_580) { emit ->
      emit("endpointSqlEntity")
    }
  }

  public fun deleteEndpoints(): Unit {
    driver.execute(-246_318_239, """DELETE FROM endpointSqlEntity""", 0)
    notifyQueries(-246_318_239) {
        emit ->
      emit("endpointSqlEntity")
    }
  }

  /**
   * A dedicated Query subclass carries the bound name parameter and subscribes to the same table
   * key as the other reads.
   */
  private inner class GetEndpointByIdQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("endpointSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("endpointSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_607_190_731, """SELECT * FROM endpointSqlEntity WHERE name = ?""", mapper, 1) {
      bindString(0, name)
    }

    override fun toString(): String = "endpointEntity.sq:getEndpointById"
  }
}
