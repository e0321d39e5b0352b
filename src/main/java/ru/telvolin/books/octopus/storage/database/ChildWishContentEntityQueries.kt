/*
 * Gives typed access to the childWishContentSqlEntity table through SQLDelight. Reads hand each
 * row to a caller-supplied mapper. Writes run a statement and then notify listeners on that table.
 * The id column is stored as a long and modificationState as a string, both converted through the
 * adapter passed to the constructor, so every read and write goes through the same conversions.
 * Live Query objects returned by getAll and getById re-run when a write calls notifyQueries with
 * the table name.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.migrations.ChildWishContentSqlEntity

public class ChildWishContentEntityQueries(
  driver: SqlDriver,
  private val childWishContentSqlEntityAdapter: ChildWishContentSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, 0 to 3, in the order id, updateTime, modificationState, isSync,
   * which must match the table's column order for SELECT *. A NULL in any column makes the !!
   * throw.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
  ) -> T): Query<T> = Query(1_534_041_822, arrayOf("childWishContentSqlEntity"), driver, "childWishContentEntity.sq", "getAll", "SELECT * FROM childWishContentSqlEntity") { cursor ->
    mapper(
      childWishContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      childWishContentSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getAll(): Query<ChildWishContentSqlEntity> = getAll { id, updateTime, modificationState, isSync ->
    ChildWishContentSqlEntity(
      id,
      updateTime,
      modificationState,
      isSync
    )
  }

  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      childWishContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      childWishContentSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getById(id: Int): Query<ChildWishContentSqlEntity> = getById(id) { id_, updateTime,
      modificationState, isSync ->
    ChildWishContentSqlEntity(
      id_,
      updateTime,
      modificationState,
      isSync
    )
  }

  public fun addWishContent(childWishContentSqlEntity: ChildWishContentSqlEntity) {
    // INSERT OR REPLACE lets a row that clashes on a primary or unique key replace the existing
    // row instead of failing, so calling this twice with the same entity leaves one row.
    driver.execute(1_670_243_300, """INSERT OR REPLACE INTO childWishContentSqlEntity (id, updateTime, modificationState, isSync) VALUES (?, ?, ?, ?)""", 4) {
          bindLong(0, childWishContentSqlEntityAdapter.idAdapter.encode(childWishContentSqlEntity.id))
          bindLong(1, childWishContentSqlEntity.updateTime)
          bindString(2, childWishContentSqlEntityAdapter.modificationStateAdapter.encode(childWishContentSqlEntity.modificationState))
          bindBoolean(3, childWishContentSqlEntity.isSync)
        }
    notifyQueries(1_670_243_300) { emit ->
      emit("childWishContentSqlEntity")
    }
  }

  public fun markAllIsSync() {
    // This takes no parameters, so the bind count is 0, and it marks every row including those
    // already synced.
    driver.execute(400_982_982, "UPDATE childWishContentSqlEntity SET isSync = 1", 0)
    notifyQueries(400_982_982) { emit ->
      emit("childWishContentSqlEntity")
    }
  }

  public fun update(
    updateTime: Long,
    modificationState: ModificationStateEntity,
    id: Int,
  ) {
    // Only updateTime and modificationState change here, and isSync keeps its value. If no row has
    // this id, nothing changes and no error is raised, yet listeners are still notified.
    driver.execute(1_944_563_004, """UPDATE childWishContentSqlEntity SET updateTime = ?, modificationState = ? WHERE id = ?""", 3) {
          bindLong(0, updateTime)
          bindString(1, childWishContentSqlEntityAdapter.modificationStateAdapter.encode(modificationState))
          bindLong(2, childWishContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(1_944_563_004) { emit ->
      emit("childWishContentSqlEntity")
    }
  }

  public fun delete(id: Int) {
    driver.execute(1_447_950_878, """DELETE FROM childWishContentSqlEntity WHERE id = ?""", 1) {
          bindLong(0, childWishContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(1_447_950_878) { emit ->
      emit("childWishContentSqlEntity")
    }
  }

  public fun deleteAll() {
    driver.execute(1_548_118_691, """DELETE FROM childWishContentSqlEntity""", 0)
    notifyQueries(1_548_118_691) { emit ->
      emit("childWishContentSqlEntity")
    }
  }

  /**
   * Listeners are attached to the whole table, so a write to any row makes this query re-run, not
   * only a write to the row with this id.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("childWishContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("childWishContentSqlEntity", listener = listener)
    }

    /**
     * The id is bound again on every execution, so a re-run after a notification looks up the same
     * row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(310_697_525, """SELECT * FROM childWishContentSqlEntity WHERE id = ?""", mapper, 1) {
      bindLong(0, childWishContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "childWishContentEntity.sq:getById"
  }
}
