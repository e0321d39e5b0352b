/*
 * Reads and writes rows of the readStatusContentSqlEntity table through a SQLDelight driver. Each
 * read returns a Query that turns cursor rows into caller-chosen values, decoding id and
 * readStatus through the supplied adapter. Each write runs one SQL statement and then notifies
 * listeners registered under the table name, so live Query objects from this class re-run.
 * Parameters and columns are matched by position, so the binding indexes and the table's column
 * order must stay in step.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusContentSqlEntity

/**
 * Every statement passes id and readStatus through this adapter in both directions, so values
 * written here decode back to the same Kotlin values when read.
 */
public class ReadStatusContentEntityQueries(
  driver: SqlDriver,
  private val readStatusContentSqlEntityAdapter: ReadStatusContentSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position (0 id, 1 updateTime, 2 readStatus, 3 isSync), so SELECT * depends
   * on the table's column order; the !! makes a NULL in any column throw while a row is mapped.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    updateTime: Long,
    readStatus: ReadStatusEntity,
    isSync: Boolean,
  ) -> T): Query<T> = Query(-196658271, arrayOf("readStatusContentSqlEntity"), driver,
      "readStatusContentEntity.sq", "getAll", "SELECT * FROM readStatusContentSqlEntity") { cursor
      ->
    mapper(
      readStatusContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      readStatusContentSqlEntityAdapter.readStatusAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  /**
   * Wraps the generic overload so each row becomes a ReadStatusContentSqlEntity with the fields in
   * column order.
   */
  public fun getAll(): Query<ReadStatusContentSqlEntity> = getAll { id, updateTime, readStatus, isSync ->
    ReadStatusContentSqlEntity(
      id, 
      updateTime, 
      readStatus, 
      isSync
    )
  }

  /**
   * The status is matched in its encoded string form, because GetByReadStatusQuery binds
   * readStatusAdapter.encode(readStatus).
   */
  public fun <T : Any> getByReadStatus(readStatus: ReadStatusEntity, mapper: (
    id: Int,
    updateTime: Long,
    readStatus: ReadStatusEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByReadStatusQuery(readStatus) { cursor ->
    mapper(
      readStatusContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      readStatusContentSqlEntityAdapter.readStatusAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getByReadStatus(readStatus: ReadStatusEntity): Query<ReadStatusContentSqlEntity> = getByReadStatus(readStatus) { id, updateTime, readStatus_, isSync ->
    ReadStatusContentSqlEntity(
      id, 
      updateTime, 
      readStatus_, 
      isSync
    )
  }

  /**
   * An id that matches no row produces an empty result rather than an error.
   */
  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    updateTime: Long,
    readStatus: ReadStatusEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      readStatusContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      readStatusContentSqlEntityAdapter.readStatusAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getById(id: Int): Query<ReadStatusContentSqlEntity> = getById(id) { id_, updateTime, readStatus, isSync ->
    ReadStatusContentSqlEntity(
      id_, 
      updateTime, 
      readStatus, 
      isSync
    )
  }

  public fun addReadStatusContent(readStatusContentSqlEntity: ReadStatusContentSqlEntity) {
    // INSERT OR REPLACE makes this an upsert: a row that conflicts on a unique or primary key is
    // replaced by the new values, isSync included.
    driver.execute(-2135631290, """INSERT OR REPLACE INTO readStatusContentSqlEntity (id, updateTime, readStatus, isSync) VALUES (?, ?, ?, ?)""", 4) {
      bindLong(0, readStatusContentSqlEntityAdapter.idAdapter.encode(readStatusContentSqlEntity.id))
      bindLong(1, readStatusContentSqlEntity.updateTime)
      bindString(2, readStatusContentSqlEntityAdapter.readStatusAdapter.encode(readStatusContentSqlEntity.readStatus))
      bindBoolean(3, readStatusContentSqlEntity.isSync)
    }
    // Emitting the table name wakes every Query registered on readStatusContentSqlEntity,
    // including getAll, getById and getByReadStatus, so they fetch fresh rows.
    notifyQueries(-2135631290) { emit ->
      emit("readStatusContentSqlEntity")
    }
  }

  public fun markAllIsSync() {
    // There is no WHERE clause, so every row is set to isSync = 1 whatever its status or update
    // time.
    driver.execute(-2029218397, """UPDATE readStatusContentSqlEntity SET isSync = 1""", 0)
    notifyQueries(-2029218397) { emit ->
      emit("readStatusContentSqlEntity")
    }
  }

  /**
   * Only updateTime and readStatus change; isSync keeps its stored value. If no row has this id,
   * nothing changes and no error is raised.
   */
  public fun update(
    updateTime: Long,
    readStatus: ReadStatusEntity,
    id: Int,
  ) {
    driver.execute(213862911, """UPDATE readStatusContentSqlEntity SET updateTime = ?, readStatus = ? WHERE id = ?""", 3) {
      bindLong(0, updateTime)
      bindString(1, readStatusContentSqlEntityAdapter.readStatusAdapter.encode(readStatus))
      bindLong(2, readStatusContentSqlEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(213862911) { emit ->
      emit("readStatusContentSqlEntity")
    }
  }

  public fun delete(id: Int) {
    // Deleting an id that does not exist changes no rows, but listeners are still notified
    // afterwards.
    driver.execute(-282749215, """DELETE FROM readStatusContentSqlEntity WHERE id = ?""", 1) {
      bindLong(0, readStatusContentSqlEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(-282749215) { emit ->
      emit("readStatusContentSqlEntity")
    }
  }

  public fun deleteAll() {
    // Removes every row; listeners still fire, so live queries re-run and see an empty table.
    driver.execute(-950930688, """DELETE FROM readStatusContentSqlEntity""", 0)
    notifyQueries(-950930688) { emit ->
      emit("readStatusContentSqlEntity")
    }
  }

  /**
   * The query keeps the id so each execute re-binds it. Listeners are registered by table name, so
   * any write to the table re-triggers this query, not only writes to this id.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("readStatusContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("readStatusContentSqlEntity", listener = listener)
    }

    /**
     * The adapter encodes the id before it is bound, matching how addReadStatusContent stores it.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1801397806, """SELECT * FROM readStatusContentSqlEntity WHERE id = ?""", mapper, 1) {
      bindLong(0, readStatusContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "readStatusContentEntity.sq:getById"
  }

  private inner class GetByReadStatusQuery<out T : Any>(
    public val readStatus: ReadStatusEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Like GetByIdQuery, it listens to the whole table, so a change to any row re-runs it,
     * whatever that row's status.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("readStatusContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("readStatusContentSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1546138335, """SELECT * FROM readStatusContentSqlEntity WHERE readStatus = ?""", mapper, 1) {
      bindString(0, readStatusContentSqlEntityAdapter.readStatusAdapter.encode(readStatus))
    }

    override fun toString(): String = "readStatusContentEntity.sq:getByReadStatus"
  }
}
