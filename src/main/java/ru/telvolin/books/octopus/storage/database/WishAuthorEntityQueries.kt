/*
 * Gives typed access to the wishAuthorSqlEntity table through a SqlDriver: read methods return
 * Query objects that decode each cursor row, and write methods run one statement and then notify
 * listeners of that table. The id and modificationState columns pass through the injected adapter
 * both ways, so encode on write and decode on read must stay paired. Any Query listening on
 * "wishAuthorSqlEntity" is told to re-run after each write method here.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.migrations.WishAuthorSqlEntity

class WishAuthorEntityQueries(
  driver: SqlDriver,
  private val wishAuthorSqlEntityAdapter: WishAuthorSqlEntity.Adapter
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, so SELECT * must return id, updateTime, modificationState,
   * isSync in that order; a NULL in any column fails the !! assertion.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean
  ) -> T): Query<T> = Query(725197274, arrayOf("wishAuthorSqlEntity"), driver, "wishAuthorEntity.sq",
      "getAll", "SELECT * FROM wishAuthorSqlEntity") { cursor ->
    mapper(
      cursor.getLong(0)!!.let { wishAuthorSqlEntityAdapter.idAdapter.decode(it) },
      cursor.getLong(1)!!,
      cursor.getString(2)!!.let { wishAuthorSqlEntityAdapter.modificationStateAdapter.decode(it) },
      cursor.getBoolean(3)!!
    )
  }

  /**
   * Maps each row straight into a WishAuthorSqlEntity.
   */
  public fun getAll(): Query<WishAuthorSqlEntity> = getAll { id, updateTime, modificationState,
      isSync ->
    WishAuthorSqlEntity(
      id,
      updateTime,
      modificationState,
      isSync
    )
  }

  /**
   * Decodes rows by the same column order as getAll, so a change to one mapping must be made in
   * both.
   */
  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    updateTime: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!.let { wishAuthorSqlEntityAdapter.idAdapter.decode(it) },
      cursor.getLong(1)!!,
      cursor.getString(2)!!.let { wishAuthorSqlEntityAdapter.modificationStateAdapter.decode(it) },
      cursor.getBoolean(3)!!
    )
  }

  public fun getById(id: Int): Query<WishAuthorSqlEntity> = getById(id) { id_, updateTime,
      modificationState, isSync ->
    WishAuthorSqlEntity(
      id_,
      updateTime,
      modificationState,
      isSync
    )
  }

  public fun addWishAuthor(wishAuthorSqlEntity: WishAuthorSqlEntity) {
    // With INSERT OR REPLACE, a row that clashes on a unique key is replaced instead of raising an
    // error.
    driver.execute(-1537916348,
        """INSERT OR REPLACE INTO wishAuthorSqlEntity (id, updateTime, modificationState, isSync) VALUES (?, ?, ?, ?)""",
        4) {
          bindLong(0, wishAuthorSqlEntityAdapter.idAdapter.encode(wishAuthorSqlEntity.id))
          bindLong(1, wishAuthorSqlEntity.updateTime)
          bindString(2,
              wishAuthorSqlEntityAdapter.modificationStateAdapter.encode(wishAuthorSqlEntity.modificationState))
          bindBoolean(3, wishAuthorSqlEntity.isSync)
        }
    // Notification runs after the statement, so re-run queries see the new row.
    notifyQueries(-1537916348) { emit ->
      emit("wishAuthorSqlEntity")
    }
  }

  public fun markAllIsSync() {
    // Has no WHERE, so every row is set to 1, including ones whose state changed since the last
    // sync.
    driver.execute(-723620534, """UPDATE wishAuthorSqlEntity SET isSync = 1""", 0)
    notifyQueries(-723620534) { emit ->
      emit("wishAuthorSqlEntity")
    }
  }

  public fun update(
    updateTime: Long,
    modificationState: ModificationStateEntity,
    id: Int
  ) {
    // Leaves isSync untouched; an id with no row changes nothing and raises no error, but
    // listeners are still notified.
    driver.execute(1135718456,
        """UPDATE wishAuthorSqlEntity SET updateTime = ?, modificationState = ? WHERE id = ?""",
        3) {
          bindLong(0, updateTime)
          bindString(1, wishAuthorSqlEntityAdapter.modificationStateAdapter.encode(modificationState))
          bindLong(2, wishAuthorSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(1135718456) { emit ->
      emit("wishAuthorSqlEntity")
    }
  }

  public fun delete(id: Int) {
    // The single placeholder is bound at index 0.
    driver.execute(639106330, """DELETE FROM wishAuthorSqlEntity WHERE id = ?""", 1) {
          bindLong(0, wishAuthorSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(639106330) { emit ->
      emit("wishAuthorSqlEntity")
    }
  }

  public fun deleteAll() {
    // Empties the table; the rows are not returned or kept.
    driver.execute(26719783, """DELETE FROM wishAuthorSqlEntity""", 0)
    notifyQueries(26719783) { emit ->
      emit("wishAuthorSqlEntity")
    }
  }

  /**
   * Keeps the id so that each execute binds it again, and registers listeners on the table name,
   * so any write here that notifies that table refreshes this query.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wishAuthorSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wishAuthorSqlEntity", listener = listener)
    }

    /**
     * Returns only the rows whose stored id equals the encoded id argument.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1006320313,
        """SELECT * FROM wishAuthorSqlEntity WHERE id = ?""", mapper, 1) {
          bindLong(0, wishAuthorSqlEntityAdapter.idAdapter.encode(id))
        }

    override fun toString(): String = "wishAuthorEntity.sq:getById"
  }
}
