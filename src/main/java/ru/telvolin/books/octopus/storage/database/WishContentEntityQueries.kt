/*
 * Maps rows of the wishContentSqlEntity table to and from Kotlin values through SQL run on the
 * given driver. Reads return Query objects whose mapper turns each cursor row into a caller-chosen
 * type, converting the id and modificationState columns with the supplied adapter. Every write
 * executes its statement and then notifies listeners of the wishContentSqlEntity table, so live
 * getAll or getById queries are told to re-run. Writes can be grouped through the inherited
 * transaction support.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.migrations.WishContentSqlEntity

public class WishContentEntityQueries(
  driver: SqlDriver,
  private val wishContentSqlEntityAdapter: WishContentSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, 0 to 3, so they must follow the table's column order; a NULL in
   * any column makes the !! throw.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
  ) -> T): Query<T> = Query(-138667966, arrayOf("wishContentSqlEntity"), driver, "wishContentEntity.sq",
      "getAll", "SELECT * FROM wishContentSqlEntity") { cursor ->
    mapper(
      wishContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      wishContentSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getAll(): Query<WishContentSqlEntity> = getAll { id, updateTime, modificationState,
      isSync ->
    WishContentSqlEntity(
      id,
      updateTime,
      modificationState,
      isSync
    )
  }

  /**
   * Uses GetByIdQuery rather than a plain Query, so the id is kept and bound again each time
   * listeners cause a re-run.
   */
  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      wishContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      wishContentSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getById(id: Int): Query<WishContentSqlEntity> = getById(id) { id_, updateTime,
      modificationState, isSync ->
    WishContentSqlEntity(
      id_,
      updateTime,
      modificationState,
      isSync
    )
  }

  /**
   * INSERT OR REPLACE makes this an upsert: a row that clashes on a unique constraint is removed
   * and the new one inserted, including its isSync value.
   */
  public fun addWishContent(wishContentSqlEntity: WishContentSqlEntity) {
    driver.execute(923580744,
        """INSERT OR REPLACE INTO wishContentSqlEntity (id, updateTime, modificationState, isSync) VALUES (?, ?, ?, ?)""",
        4) {
          bindLong(0, wishContentSqlEntityAdapter.idAdapter.encode(wishContentSqlEntity.id))
          bindLong(1, wishContentSqlEntity.updateTime)
          bindString(2,
              wishContentSqlEntityAdapter.modificationStateAdapter.encode(wishContentSqlEntity.modificationState))
          bindBoolean(3, wishContentSqlEntity.isSync)
        }
    notifyQueries(923580744) { emit -> emit("wishContentSqlEntity") }
  }

  /**
   * Has no WHERE clause, so every row is flagged as synced in one statement, including rows
   * written after the last sync.
   */
  public fun markAllIsSync() {
    driver.execute(1346728418, """UPDATE wishContentSqlEntity SET isSync = 1""", 0)
    notifyQueries(1346728418) { emit -> emit("wishContentSqlEntity") }
  }

  /**
   * Leaves isSync unchanged; an id with no row updates nothing and raises no error, though
   * listeners are still notified.
   */
  public fun update(
    updateTime: Long,
    modificationState: ModificationStateEntity,
    id: Int,
  ) {
    driver.execute(271853216,
        """UPDATE wishContentSqlEntity SET updateTime = ?, modificationState = ? WHERE id = ?""", 3)
        {
          bindLong(0, updateTime)
          bindString(1,
              wishContentSqlEntityAdapter.modificationStateAdapter.encode(modificationState))
          bindLong(2, wishContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(271853216) { emit -> emit("wishContentSqlEntity") }
  }

  public fun delete(id: Int) {
    driver.execute(-224758910, """DELETE FROM wishContentSqlEntity WHERE id = ?""", 1) {
          bindLong(0, wishContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-224758910) { emit -> emit("wishContentSqlEntity") }
  }

  public fun deleteAll() {
    driver.execute(61392575, """DELETE FROM wishContentSqlEntity""", 0)
    notifyQueries(61392575) { emit -> emit("wishContentSqlEntity") }
  }

  /**
   * Listeners are attached per table name, so a change to any row, not only the one with this id,
   * tells this query to re-run.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("wishContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("wishContentSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-3698351,
        """SELECT * FROM wishContentSqlEntity WHERE id = ?""", mapper, 1) {
      bindLong(0, wishContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "wishContentEntity.sq:getById"
  }
}
