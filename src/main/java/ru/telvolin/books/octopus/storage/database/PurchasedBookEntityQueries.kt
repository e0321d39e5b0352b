/*
 * Stores and reads purchased-book ids in the purchasedBookSqlEntity table through a SQL driver.
 * Ids are encoded to a long by the adapter's idAdapter on write and decoded by it on read. Reads
 * return Query objects; each write notifies listeners registered on that table name so those
 * queries can re-run.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.migrations.PurchasedBookSqlEntity

public class PurchasedBookEntityQueries(
  driver: SqlDriver,
  private val purchasedBookSqlEntityAdapter: PurchasedBookSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Each row maps to its first column decoded as an id; a null there throws at the non-null
   * assertion.
   */
  public fun getAllPurchasedBook(): Query<Int> = Query(1_115_040_752, arrayOf("purchasedBookSqlEntity"), driver,
      "purchasedBookEntity.sq", "getAllPurchasedBook", "SELECT * FROM purchasedBookSqlEntity") { cursor ->
    cursor.getLong(0)!!.let {
      purchasedBookSqlEntityAdapter.idAdapter.decode(it)
    }
  }

  /**
   * EXISTS yields a single row read as a boolean, true when any row holds this id.
   */
  public fun isBookPurchased(contentId: Int): Query<Boolean> = IsBookPurchasedQuery(contentId) { cursor ->
    cursor.getBoolean(0)!!
  }

  public fun savePurchasedBook(purchasedBookSqlEntity: PurchasedBookSqlEntity) {
    // On a key conflict the existing row is replaced rather than the insert failing.
    driver.execute(770_357_726, "INSERT OR REPLACE INTO purchasedBookSqlEntity (id) VALUES (?)", 1) {
      bindLong(0, purchasedBookSqlEntityAdapter.idAdapter.encode(purchasedBookSqlEntity.id))
    }
    notifyQueries(770_357_726) { emit ->
      emit("purchasedBookSqlEntity")
    }
  }

  public fun deleteAll() {
    driver.execute(-2_049_819_067, """DELETE FROM purchasedBookSqlEntity""", 0)
    notifyQueries(-2_049_819_067) { emit ->
      emit("purchasedBookSqlEntity")
    }
  }

  /**
   * It listens on the whole table, so any save or deleteAll refreshes it, not just changes to this
   * contentId.
   */
  private inner class IsBookPurchasedQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("purchasedBookSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("purchasedBookSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_073_742_689, """SELECT EXISTS(SELECT * FROM purchasedBookSqlEntity WHERE id = ?)""",
        mapper, 1) {
      bindLong(0, purchasedBookSqlEntityAdapter.idAdapter.encode(contentId))
    }

    override fun toString(): String = "purchasedBookEntity.sq:isBookPurchased"
  }
}
