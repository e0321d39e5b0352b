/*
 * Runs SQL reads and writes on the readStatusChildContentSqlEntity table, converting the id and
 * readStatus columns through the supplied adapter in both directions. Read methods return Query
 * objects whose mapper turns each cursor row into a caller-chosen type, and the overloads without
 * a mapper build ReadStatusChildContentSqlEntity. Every write executes its statement on the driver
 * and then calls notifyQueries with the table name, so listeners registered on that table are told
 * to re-run. Mappers read columns by position 0 to 3, so the table's column order must stay id,
 * updateTime, readStatus, isSync.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusChildContentSqlEntity

public class ChildReadStatusContentEntityQueries(
  driver: SqlDriver,
  private val readStatusChildContentSqlEntityAdapter: ReadStatusChildContentSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * The numeric id identifies this statement to the driver, and the table array lets the query
   * re-run when that table changes.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    updateTime: Long,
    readStatus: ReadStatusEntity,
    isSync: Boolean,
  ) -> T): Query<T> = Query(1_158_307_133, arrayOf("readStatusChildContentSqlEntity"), driver,
      "childReadStatusContentEntity.sq", "getAll", "SELECT * FROM readStatusChildContentSqlEntity", {
      // The !! calls assume no column is null; a null value would throw while mapping the row.
      cursor ->
    mapper(
      readStatusChildContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      readStatusChildContentSqlEntityAdapter.readStatusAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  })

  public fun getAll(): Query<ReadStatusChildContentSqlEntity> = getAll { id, updateTime, readStatus,
      isSync ->
    ReadStatusChildContentSqlEntity(
      id,
      updateTime,
      readStatus,
      isSync
    )
  }

  /**
   * The filter compares against the encoded readStatus string, so only rows stored with the same
   * encoding match.
   */
  public fun <T : Any> getByReadStatus(readStatus: ReadStatusEntity, mapper: (
    id: Int,
    updateTime: Long,
    readStatus: ReadStatusEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByReadStatusQuery(readStatus) { cursor ->
    mapper(
      readStatusChildContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      readStatusChildContentSqlEntityAdapter.readStatusAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getByReadStatus(readStatus: ReadStatusEntity): Query<ReadStatusChildContentSqlEntity> =
      getByReadStatus(readStatus) { id, updateTime, readStatus_, isSync ->
    ReadStatusChildContentSqlEntity(
      id,
      updateTime,
      readStatus_,
      isSync
    )
  }

  /**
   * Yields an empty result when no row has the given id.
   */
  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    updateTime: Long,
    readStatus: ReadStatusEntity,
    isSync: Boolean,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      readStatusChildContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getLong(1)!!,
      readStatusChildContentSqlEntityAdapter.readStatusAdapter.decode(cursor.getString(2)!!),
      cursor.getBoolean(3)!!
    )
  }

  public fun getById(id: Int): Query<ReadStatusChildContentSqlEntity> = getById(id) { id_, updateTime,
      readStatus, isSync ->
    ReadStatusChildContentSqlEntity(
      id_,
      updateTime,
      readStatus,
      isSync
    )
  }

  /**
   * With INSERT OR REPLACE, a row that conflicts on a unique key is deleted and this row is
   * inserted instead, rather than the statement failing.
   */
  public fun addReadStatusContent(readStatusChildContentSqlEntity: ReadStatusChildContentSqlEntity): Unit {
    driver.execute(-895_550_750,
        """INSERT OR REPLACE INTO readStatusChildContentSqlEntity (id, updateTime, readStatus, isSync) VALUES (?, ?, ?, ?)""",
        4) {
          // Bind indices are zero-based and follow the four placeholders in order; id and
          // readStatus go through the same adapters the readers use to decode.
          bindLong(0, readStatusChildContentSqlEntityAdapter.idAdapter.encode(readStatusChildContentSqlEntity.id))
          bindLong(1, readStatusChildContentSqlEntity.updateTime)
          bindString(2,
              readStatusChildContentSqlEntityAdapter.readStatusAdapter.encode(readStatusChildContentSqlEntity.readStatus))
          bindBoolean(3, readStatusChildContentSqlEntity.isSync)
        }
    // Notifying after the execute means listening queries re-read data that already includes this
    // write.
    notifyQueries(-895_550_750) { emit ->
      emit("readStatusChildContentSqlEntity")
    }
  }

  /**
   * Has no WHERE clause, so isSync is set to 1 on every row in the table.
   */
  public fun markAllIsSync(): Unit {
    driver.execute(-1_192_645_497, """UPDATE readStatusChildContentSqlEntity SET isSync = 1""", 0)
    notifyQueries(-1_192_645_497) { emit ->
      emit("readStatusChildContentSqlEntity")
    }
  }

  /**
   * Changes only updateTime and readStatus; isSync keeps its stored value, and an id with no
   * matching row changes nothing.
   */
  public fun update(
    updateTime: Long,
    readStatus: ReadStatusEntity,
    id: Int,
  ): Unit {
    // trimMargin removes the leading margin up to the '|' so the SQL text starts with UPDATE.
    driver.execute(1_568_828_315, """
        |UPDATE readStatusChildContentSqlEntity SET updateTime = ?, readStatus = ? WHERE id = ?
        """.trimMargin(), 3) {
          bindLong(0, updateTime)
          bindString(1, readStatusChildContentSqlEntityAdapter.readStatusAdapter.encode(readStatus))
          bindLong(2, readStatusChildContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(1_568_828_315) { emit ->
      emit("readStatusChildContentSqlEntity")
    }
  }

  /**
   * Deletes at most the rows whose encoded id equals the argument, then notifies table listeners.
   */
  public fun delete(id: Int): Unit {
    driver.execute(1_072_216_189,
        """DELETE FROM readStatusChildContentSqlEntity WHERE id = ?""", 1) {
          bindLong(0, readStatusChildContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(1_072_216_189) { emit ->
      emit("readStatusChildContentSqlEntity")
    }
  }

  public fun deleteAll(): Unit {
    // Removes every row; listeners are still notified even if the table was already empty.
    driver.execute(720_772_068, """DELETE FROM readStatusChildContentSqlEntity""", 0)
    notifyQueries(720_772_068) { emit ->
      emit("readStatusChildContentSqlEntity")
    }
  }

  /**
   * Keeps the id as a field so each re-execution after a table change binds the same value again.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners are registered by table name, so any write to readStatusChildContentSqlEntity
     * triggers this query, not only writes touching this id.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("readStatusChildContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("readStatusChildContentSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_547_824_054,
        """SELECT * FROM readStatusChildContentSqlEntity WHERE id = ?""", mapper, 1) {
      bindLong(0, readStatusChildContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "childReadStatusContentEntity.sq:getById"
  }

  /**
   * Same listener and rebinding pattern as GetByIdQuery, with the encoded readStatus string as the
   * bound parameter.
   */
  private inner class GetByReadStatusQuery<out T : Any>(
    public val readStatus: ReadStatusEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("readStatusChildContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("readStatusChildContentSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_961_156_413,
        """SELECT * FROM readStatusChildContentSqlEntity WHERE readStatus = ?""", mapper, 1) {
      bindString(0,
          readStatusChildContentSqlEntityAdapter.readStatusAdapter.encode(readStatus))
    }

    /**
     * The label names the source file and query.
     */
    override fun toString(): String = "childReadStatusContentEntity.sq:getByReadStatus"
  }
}
