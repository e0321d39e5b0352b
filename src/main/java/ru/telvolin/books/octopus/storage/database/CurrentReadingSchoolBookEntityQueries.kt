/*
 * Runs fixed SQL statements over three tables: current school books keyed by a string key and an
 * integer id, authors, and a reference table that links book ids to author ids. Each read method
 * wraps a private Query subclass that binds its argument, runs one SELECT through the shared
 * SqlDriver, and maps each cursor row through a lambda. The injected column adapters convert
 * between Kotlin Int values and the Long values bound to or read from SQL. Each write method runs
 * one INSERT OR REPLACE or DELETE, then calls notifyQueries with the table it changed, which
 * reaches listeners that live queries registered under that table name.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolBookSqlEntity
import ru.telvolin.books.octopus.storage.migrations.SchoolBookAndSchoolAuthorReferenceSqlEntity

/**
 * The three adapters are the only conversion between Kotlin Int ids or counts and SQL Long values.
 * The driver goes to TransacterImpl, which makes it available to the methods and inner query
 * classes and lets callers group these calls in a transaction.
 */
public class CurrentReadingSchoolBookEntityQueries(
  driver: SqlDriver,
  private val currentSchoolBookSqlEntityAdapter: CurrentSchoolBookSqlEntity.Adapter,
  private val currentSchoolAuthorSqlEntityAdapter: CurrentSchoolAuthorSqlEntity.Adapter,
  private val schoolBookAndSchoolAuthorReferenceSqlEntityAdapter: SchoolBookAndSchoolAuthorReferenceSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Yields column 0 of each book row whose key matches, decoded with the book id adapter; when no
   * book has the key, the result has no rows.
   */
  public fun getBookIdByKey(key: String): Query<Int> = GetBookIdByKeyQuery(key) { cursor ->
    currentSchoolBookSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Produces one element per reference row with this bookId, decoded with the reference table's
   * own authorId adapter; an empty result means the book has no links in the reference table.
   */
  public fun getBookAuthorIdsByBookId(bookId: Int): Query<Int> =
      GetBookAuthorIdsByBookIdQuery(bookId) { cursor ->
    schoolBookAndSchoolAuthorReferenceSqlEntityAdapter.authorIdAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Looks in the reference table, not the author table, so it is true only while some book still
   * links to this author id. EXISTS always returns exactly one row holding 0 or 1, so the value at
   * column 0 is never null.
   */
  public fun isCurrentBookAuthorExist(authorId: Int): Query<Boolean> =
      IsCurrentBookAuthorExistQuery(authorId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Single-row EXISTS check on the book table by key; with no match the row holds 0, which maps to
   * false.
   */
  public fun isCurrentBookExist(key: String): Query<Boolean> = IsCurrentBookExistQuery(key) { cursor
      ->
    cursor.getBoolean(0)!!
  }

  /**
   * Same check as isCurrentBookExist but by id, which is encoded with the book id adapter before
   * binding.
   */
  public fun isCurrentBookByIdExist(id: Int): Query<Boolean> = IsCurrentBookByIdExistQuery(id) {
      cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Reads each joined row by position: 0 to 5 come from Q.*, 6 to 8 are the aliased author
   * columns. A book with two linked authors gives two rows that repeat the book fields and differ
   * in authorId, authorName and authorCount. A book with no reference rows, or whose references
   * point at missing authors, gives no rows, because both joins are inner.
   */
  public fun <T : Any> getCurrentSchoolBookWithAuthorsByKey(
    key: String,
    mapper: (
      key: String,
      id: Int,
      title: String,
      isByPurchase: Boolean,
      isBySubscription: Boolean,
      hasPreview: Boolean,
      authorId: Int,
      authorName: String,
      authorCount: Int,
    ) -> T,
  ): Query<T> = GetCurrentSchoolBookWithAuthorsByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      currentSchoolBookSqlEntityAdapter.idAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      currentSchoolAuthorSqlEntityAdapter.idAdapter.decode(cursor.getLong(6)!!),
      cursor.getString(7)!!,
      currentSchoolAuthorSqlEntityAdapter.countAdapter.decode(cursor.getLong(8)!!)
    )
  }

  /**
   * Convenience overload that passes a lambda packing the nine mapped values, in the same order,
   * into the GetCurrentSchoolBookWithAuthorsByKey row type.
   */
  public fun getCurrentSchoolBookWithAuthorsByKey(key: String): Query<GetCurrentSchoolBookWithAuthorsByKey> =
      getCurrentSchoolBookWithAuthorsByKey(key) { key_, id, title, isByPurchase, isBySubscription,
      hasPreview, authorId, authorName, authorCount ->
    GetCurrentSchoolBookWithAuthorsByKey(
      key_,
      id,
      title,
      isByPurchase,
      isBySubscription,
      hasPreview,
      authorId,
      authorName,
      authorCount
    )
  }

  public fun insertCurrentSchoolBook(currentSchoolBookSqlEntity: CurrentSchoolBookSqlEntity): Unit {
    // With INSERT OR REPLACE, SQLite deletes any row that conflicts on a uniqueness constraint and
    // inserts this one instead of failing. The bind indices 0 to 5 follow the column list in the
    // statement, not the order of the entity's properties.
    driver.execute(-1161994320, """INSERT OR REPLACE INTO currentSchoolBookSqlEntity (key, id, title, isByPurchase, isBySubscription, hasPreview) VALUES (?, ?, ?, ?, ?, ?)""",
        6) {
          bindString(0, currentSchoolBookSqlEntity.key)
          bindLong(1,
              currentSchoolBookSqlEntityAdapter.idAdapter.encode(currentSchoolBookSqlEntity.id))
          bindString(2, currentSchoolBookSqlEntity.title)
          bindBoolean(3, currentSchoolBookSqlEntity.isByPurchase)
          bindBoolean(4, currentSchoolBookSqlEntity.isBySubscription)
          bindBoolean(5, currentSchoolBookSqlEntity.hasPreview)
        }
    // Emitting the table name reaches listeners of getBookIdByKey, both book existence checks and
    // the join query, so they re-run after the write.
    notifyQueries(-1161994320) { emit ->
      emit("currentSchoolBookSqlEntity")
    }
  }

  public fun insertAuthor(currentSchoolAuthorSqlEntity: CurrentSchoolAuthorSqlEntity): Unit {
    // Replaces an author row on conflict. The count is encoded with the author count adapter, the
    // same adapter the join query uses to decode authorCount.
    driver.execute(404409585, """INSERT OR REPLACE INTO currentSchoolAuthorSqlEntity (id, name, count) VALUES (?, ?, ?)""",
        3) {
          bindLong(0,
              currentSchoolAuthorSqlEntityAdapter.idAdapter.encode(currentSchoolAuthorSqlEntity.id))
          bindString(1, currentSchoolAuthorSqlEntity.name)
          bindLong(2,
              currentSchoolAuthorSqlEntityAdapter.countAdapter.encode(currentSchoolAuthorSqlEntity.count))
        }
    // Reaches only listeners on the author table, which among these queries means the join query.
    notifyQueries(404409585) { emit ->
      emit("currentSchoolAuthorSqlEntity")
    }
  }

  public fun insertRefBetweenAuthorsAndBook(schoolBookAndSchoolAuthorReferenceSqlEntity: SchoolBookAndSchoolAuthorReferenceSqlEntity):
      Unit {
    // Links one book id to one author id; the ids are encoded with the reference table's adapters.
    driver.execute(-982862541, """INSERT OR REPLACE INTO schoolBookAndSchoolAuthorReferenceSqlEntity (bookId, authorId) VALUES (?, ?)""",
        2) {
          bindLong(0,
              schoolBookAndSchoolAuthorReferenceSqlEntityAdapter.bookIdAdapter.encode(schoolBookAndSchoolAuthorReferenceSqlEntity.bookId))
          bindLong(1,
              schoolBookAndSchoolAuthorReferenceSqlEntityAdapter.authorIdAdapter.encode(schoolBookAndSchoolAuthorReferenceSqlEntity.authorId))
        }
    // Reaches getBookAuthorIdsByBookId, isCurrentBookAuthorExist and the join query.
    notifyQueries(-982862541) { emit ->
      emit("schoolBookAndSchoolAuthorReferenceSqlEntity")
    }
  }

  public fun deleteCrossRefsByBookId(bookId: Int): Unit {
    // Removes every link for the book and leaves the book and author rows in place; afterwards the
    // join query returns no rows for that book.
    driver.execute(-1269306365, """DELETE FROM schoolBookAndSchoolAuthorReferenceSqlEntity WHERE bookId = ?""",
        1) {
          bindLong(0,
              schoolBookAndSchoolAuthorReferenceSqlEntityAdapter.bookIdAdapter.encode(bookId))
        }
    notifyQueries(-1269306365) { emit ->
      emit("schoolBookAndSchoolAuthorReferenceSqlEntity")
    }
  }

  public fun deleteCurrentBookByKey(key: String): Unit {
    // Deletes by key and touches only the book table, so any reference rows for that book's id
    // stay.
    driver.execute(1626579582, """DELETE FROM currentSchoolBookSqlEntity WHERE key = ?""", 1) {
          bindString(0, key)
        }
    notifyQueries(1626579582) { emit ->
      emit("currentSchoolBookSqlEntity")
    }
  }

  public fun deleteBookAuthor(id: Int): Unit {
    // Deletes only the author row. References to it remain, so isCurrentBookAuthorExist can still
    // be true for this id.
    driver.execute(525499052, """DELETE FROM currentSchoolAuthorSqlEntity WHERE id = ?""", 1) {
          bindLong(0, currentSchoolAuthorSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(525499052) { emit ->
      emit("currentSchoolAuthorSqlEntity")
    }
  }

  /**
   * Listens only on the book table, so writes to the other tables do not re-run it.
   */
  private inner class GetBookIdByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("currentSchoolBookSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("currentSchoolBookSqlEntity", listener = listener)
    }

    /**
     * The mapper here is the row-collecting function from Query, which calls the constructor's
     * mapper for each cursor row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(377317851, """SELECT id FROM currentSchoolBookSqlEntity WHERE key = ?""",
        mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "currentReadingSchoolBookEntity.sq:getBookIdByKey"
  }

  /**
   * Registered on the reference table alone, matching the single table its SELECT reads.
   */
  private inner class GetBookAuthorIdsByBookIdQuery<out T : Any>(
    public val bookId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("schoolBookAndSchoolAuthorReferenceSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("schoolBookAndSchoolAuthorReferenceSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1484964758,
        """SELECT authorId FROM schoolBookAndSchoolAuthorReferenceSqlEntity WHERE bookId = ?""", mapper,
        1) {
      bindLong(0,
          schoolBookAndSchoolAuthorReferenceSqlEntityAdapter.bookIdAdapter.encode(bookId))
    }

    override fun toString(): String = "currentReadingSchoolBookEntity.sq:getBookAuthorIdsByBookId"
  }

  /**
   * Watches the reference table because the EXISTS subquery reads from it.
   */
  private inner class IsCurrentBookAuthorExistQuery<out T : Any>(
    public val authorId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("schoolBookAndSchoolAuthorReferenceSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("schoolBookAndSchoolAuthorReferenceSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(759480417,
        """SELECT EXISTS(SELECT * FROM schoolBookAndSchoolAuthorReferenceSqlEntity WHERE authorId = ?)""",
        mapper, 1) {
      bindLong(0,
          schoolBookAndSchoolAuthorReferenceSqlEntityAdapter.authorIdAdapter.encode(authorId))
    }

    override fun toString(): String = "currentReadingSchoolBookEntity.sq:isCurrentBookAuthorExist"
  }

  /**
   * Re-runs whenever the book table is written, whatever key was changed.
   */
  private inner class IsCurrentBookExistQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("currentSchoolBookSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("currentSchoolBookSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2051924244, """SELECT EXISTS(SELECT * FROM currentSchoolBookSqlEntity WHERE key = ?)""",
        mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "currentReadingSchoolBookEntity.sq:isCurrentBookExist"
  }

  /**
   * Shares its listener table with IsCurrentBookExistQuery but filters on id rather than key.
   */
  private inner class IsCurrentBookByIdExistQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("currentSchoolBookSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("currentSchoolBookSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(46556090, """SELECT EXISTS(SELECT * FROM currentSchoolBookSqlEntity WHERE id = ?)""",
        mapper, 1) {
      bindLong(0, currentSchoolBookSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "currentReadingSchoolBookEntity.sq:isCurrentBookByIdExist"
  }

  /**
   * Registers on all three tables because its SELECT joins them, so a write through any method of
   * this class triggers it.
   */
  private inner class GetCurrentSchoolBookWithAuthorsByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The listener is registered with the driver under all three table names in one call.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("currentSchoolBookSqlEntity", "currentSchoolAuthorSqlEntity",
          "schoolBookAndSchoolAuthorReferenceSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("currentSchoolBookSqlEntity", "currentSchoolAuthorSqlEntity",
          "schoolBookAndSchoolAuthorReferenceSqlEntity", listener = listener)
    }

    /**
     * trimMargin strips the leading bars and whitespace from each line before the SQL is sent. Q.*
     * expands to the book table's columns in their declared order, which the mapper's positions 0
     * to 5 assume. The joined author id is read from A, not C, so it comes from the author row
     * itself.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(69698963, """SELECT Q.*,
    |    A.id authorId, A.name authorName, A.count authorCount
    |    FROM currentSchoolBookSqlEntity Q
    |    INNER JOIN schoolBookAndSchoolAuthorReferenceSqlEntity C ON C.bookId = Q.id
    |    INNER JOIN currentSchoolAuthorSqlEntity A ON A.id = C.authorId
    |    WHERE Q.key = ?""".trimMargin(), mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String =
        "currentReadingSchoolBookEntity.sq:getCurrentSchoolBookWithAuthorsByKey"
  }
}
