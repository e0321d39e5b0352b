/*
 * Reads and writes rows of the serverSqlEntity table through a SQLDelight driver. Read methods
 * return lazy Query objects whose cursor lambdas read four string columns by position and hand
 * them to a caller's mapper; the no-mapper overloads build ServerSqlEntity from them. Writes run
 * directly on the driver and then notify listeners of serverSqlEntity, so queries being observed
 * re-run and pick up the change.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import ru.telvolin.books.octopus.storage.migrations.ServerSqlEntity

public class ServerEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * SELECT * yields columns in table order, read here by index 0 to 3, so the mapper's parameter
   * order must match the table's column order; the !! makes a null column throw instead of
   * reaching the mapper.
   */
  public fun <T : Any> getAllServers(mapper: (
    name: String,
    scheme: String,
    path: String,
    server: String,
  ) -> T): Query<T> = Query(2_084_994_821, arrayOf("serverSqlEntity"), driver, "serverEntity.sq",
      "getAllServers", "SELECT * FROM serverSqlEntity") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public fun getAllServers(): Query<ServerSqlEntity> = getAllServers { name, scheme, path, server
      ->
    ServerSqlEntity(
      name,
      scheme,
      path,
      server
    )
  }

  /**
   * Matches on name, so the result holds zero rows for an unknown name.
   */
  public fun <T : Any> getServerById(name: String, mapper: (
    name: String,
    scheme: String,
    path: String,
    server: String,
  ) -> T): Query<T> = GetServerByIdQuery(name) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public fun getServerById(name: String): Query<ServerSqlEntity> = getServerById(name) { name_,
      scheme, path, server ->
    ServerSqlEntity(
      name_,
      scheme,
      path,
      server
    )
  }

  /**
   * COUNT(*) always returns exactly one row, so an empty table maps to 0 rather than to no result.
   */
  public fun getRowCount(): Query<Long> = Query(-1_065_161_941, arrayOf("serverSqlEntity"),
      driver, "serverEntity.sq", "getRowCount", "SELECT COUNT(*) FROM serverSqlEntity") { cursor ->
    cursor.getLong(0)!!
  }

  public fun saveServer(
    name: String,
    scheme: String,
    path: String,
    server: String,
  ) {
    // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of failing;
    // the 4 is the placeholder count and must match the four bindings, which use indices 0 to 3.
    driver.execute(-2_093_887_296,
        """INSERT OR REPLACE INTO serverSqlEntity(
            |    name,
            |    scheme,
            |    path,
            |    server
            |) VALUES(?, ?, ?, ?)
            """.trimMargin(), 4) {
          bindString(0, name)
          bindString(1, scheme)
          bindString(2, path)
          bindString(3, server)
        }
    // Notifying after the write lets every listener registered on serverSqlEntity re-query and see
    // the new row.
    notifyQueries(-2_093_887_296) { emit ->
      emit("serverSqlEntity")
    }
  }

  public fun deleteServers() {
    // Removes every row and binds nothing, so the parameter count is 0.
    driver.execute(786_889_669, """DELETE FROM serverSqlEntity""", 0)
    notifyQueries(786_889_669) { emit ->
      emit("serverSqlEntity")
    }
  }

  /**
   * Keeps the name so that each execution binds it afresh; listeners attach to the whole table, so
   * a write to any row triggers a re-query.
   */
  private inner class GetServerByIdQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("serverSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("serverSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_178_285_067,
        """SELECT * FROM serverSqlEntity WHERE name = ?""", mapper, 1) {
      bindString(0, name)
    }

    override fun toString(): String = "serverEntity.sq:getServerById"
  }
}
