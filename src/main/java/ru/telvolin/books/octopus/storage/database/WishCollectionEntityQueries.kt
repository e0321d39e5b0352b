/*
 * Runs SQL reads and writes on the wishCollectionSqlEntity table through the shared SqlDriver,
 * converting the id and modificationState columns with the injected adapter. Reads return Query
 * objects whose mapper turns each cursor row into a type the caller chooses, and plain overloads
 * build WishCollectionSqlEntity. Each write runs one statement and then notifies listeners keyed
 * on the table name, so queries being observed run again.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.migrations.WishCollectionSqlEntity

public class WishCollectionEntityQueries(
  driver: SqlDriver,
  private val wishCollectionSqlEntityAdapter: WishCollectionSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 3, so this relies on SELECT * returning id, updateTime,
   * modificationState and isSync in that order. The !! calls throw if any column is NULL.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
  ) -> T): Query<T> = Query(786741101, arrayOf("wishCollectionSqlEntity"), driver, "wishCollectionEntity.sq",
      "getAll", "SELECT * FROM wishCollectionSqlEntity") { cursor ->
    mapper(
      wishCollectionSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      wishCollectionSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getAll(): Query<WishCollectionSqlEntity> = getAll { id, updateTime, modificationState,
      isSync ->
    WishCollectionSqlEntity(
      id,
      updateTime,
      modificationState,
      isSync
    )
  }

  /**
   * Unlike getAll, this uses a dedicated Query subclass, so the id stays with the query and is
   * bound again each time it runs.
   */
  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      wishCollectionSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      wishCollectionSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getById(id: Int): Query<WishCollectionSqlEntity> = getById(id) { id_, updateTime,
      modificationState, isSync ->
    WishCollectionSqlEntity(
      id_,
      updateTime,
      modificationState,
      isSync
    )
  }

  /**
   * INSERT OR REPLACE overwrites a row that already has this id instead of failing. This makes the
   * method both an insert and a full-row update.
   */
  public fun addWishCollection(wishCollectionSqlEntity: WishCollectionSqlEntity) {
    driver.execute(-1702589596, """INSERT OR REPLACE INTO wishCollectionSqlEntity (id, updateTime, modificationState, isSync) VALUES (?, ?, ?, ?)""",
        4) {
      bindLong(0,
          wishCollectionSqlEntityAdapter.idAdapter.encode(wishCollectionSqlEntity.id))
      bindLong(1, wishCollectionSqlEntity.updateTime)
      bindString(2,
          wishCollectionSqlEntityAdapter.modificationStateAdapter.encode(wishCollectionSqlEntity.modificationState))
      bindBoolean(3, wishCollectionSqlEntity.isSync)
    }
    notifyQueries(-1702589596) { emit ->
      emit("wishCollectionSqlEntity")
    }
  }

  /**
   * Sets isSync on every row whatever its modificationState, and leaves updateTime and
   * modificationState unchanged.
   */
  public fun markAllIsSync() {
    driver.execute(-1982956457, """UPDATE wishCollectionSqlEntity SET isSync = 1""", 0)
    notifyQueries(-1982956457) { emit ->
      emit("wishCollectionSqlEntity")
    }
  }

  /**
   * Leaves isSync untouched. If no row has the given id, nothing changes, but listeners are still
   * notified.
   */
  public fun update(
    updateTime: Long,
    modificationState: ModificationStateEntity,
    id: Int,
  ) {
    driver.execute(1197262283, """UPDATE wishCollectionSqlEntity SET updateTime = ?, modificationState = ? WHERE id = ?""",
        3) {
      bindLong(0, updateTime)
      bindString(1,
          wishCollectionSqlEntityAdapter.modificationStateAdapter.encode(modificationState))
      bindLong(2, wishCollectionSqlEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(1197262283) { emit ->
      emit("wishCollectionSqlEntity")
    }
  }

  public fun delete(id: Int) {
    driver.execute(700650157, """DELETE FROM wishCollectionSqlEntity WHERE id = ?""", 1) {
      bindLong(0, wishCollectionSqlEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(700650157) { emit ->
      emit("wishCollectionSqlEntity")
    }
  }

  /**
   * Removes every row, and listeners are notified even when the table was already empty.
   */
  public fun deleteAll() {
    driver.execute(-472165452, """DELETE FROM wishCollectionSqlEntity""", 0)
    notifyQueries(-472165452) { emit ->
      emit("wishCollectionSqlEntity")
    }
  }

  /**
   * Listeners are registered under the same table name that every write emits, which is how writes
   * cause this query to run again.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("wishCollectionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("wishCollectionSqlEntity", listener = listener)
    }

    /**
     * The id is encoded through idAdapter before binding, the same conversion used when rows are
     * written, so the WHERE clause compares like values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1380788346, """SELECT * FROM wishCollectionSqlEntity WHERE id = ?""",
        mapper, 1) {
      bindLong(0, wishCollectionSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "wishCollectionEntity.sq:getById"
  }
}
