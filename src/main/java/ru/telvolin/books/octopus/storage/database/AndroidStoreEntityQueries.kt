/*
 * Reads and writes rows of the androidStoreSqlEntity table, each holding a key, packageId and url.
 * The read methods build SQLDelight Query objects that turn cursor columns into values through a
 * caller mapper, and the mapper-free overloads fill in AndroidStoreSqlEntity or GetByKey. Each
 * write runs its SQL and then calls notifyQueries with the table name, so live queries on that
 * table run again. GetByKeyQuery keeps its key and binds it again on every execution.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.migrations.AndroidStoreSqlEntity

public class AndroidStoreEntityQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Columns are read by position from SELECT *, so the table's column order must be key,
   * packageId, url; a NULL in any column makes the !! throw.
   */
  public fun <T : Any> getAll(mapper: (
    key: String,
    packageId: String,
    url: String
  ) -> T): Query<T> = Query(590655866, arrayOf("androidStoreSqlEntity"), driver,
      "androidStoreEntity.sq", "getAll", "SELECT * FROM androidStoreSqlEntity") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getAll(): Query<AndroidStoreSqlEntity> = getAll { key, packageId, url ->
    AndroidStoreSqlEntity(
      key,
      packageId,
      url
    )
  }

  public fun <T : Any> getByKey(key: String, mapper: (packageId: String, url: String) -> T):
      Query<T> = GetByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public fun getByKey(key: String): Query<GetByKey> = getByKey(key) { packageId, url ->
    GetByKey(
      packageId,
      url
    )
  }

  public fun saveStore(
    key: String,
    packageId: String,
    url: String,
  ) {
    // INSERT OR REPLACE swaps out a row that clashes on a unique constraint instead of failing, so
    // saving the same store twice leaves one row.
    driver.execute(-360081419, """
        |INSERT OR REPLACE INTO androidStoreSqlEntity(
        |    key,
        |    packageId,
        |    url
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, key)
          bindString(1, packageId)
          bindString(2, url)
        }
    // This runs after the write, so listeners re-query only once the new row is in place.
    notifyQueries(-360081419) { emit ->
      emit("androidStoreSqlEntity")
    }
  }

  public fun deleteAll() {
    driver.execute(-891878777, """DELETE FROM androidStoreSqlEntity""", 0)
    notifyQueries(-891878777) { emit ->
      emit("androidStoreSqlEntity")
    }
  }

  private inner class GetByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("androidStoreSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("androidStoreSqlEntity", listener = listener)
    }

    /**
     * Index 0 is packageId and index 1 is url, in the order of this SELECT.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(685886497,
        "SELECT packageId, url FROM androidStoreSqlEntity WHERE key = ?", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "androidStoreEntity.sq:getByKey"
  }
}
