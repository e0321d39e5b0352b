/*
 * Reads and writes three tables through one SqlDriver: current books, their authors, and the link
 * table that pairs a book's content id with an author id. Each read returns a Query that runs its
 * SQL only when executed and registers listeners on the tables the SQL reads. Each write runs its
 * statement at once, then calls notifyQueries with the one table it changed so listeners on that
 * table re-run. Values cross the boundary through the three adapters, and result columns are read
 * by position, so the SQL column order and the mapper indexes must match. Callers can group the
 * separate book, author and link writes with transaction from TransacterImpl.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.migrations.BookAndAuthorReferenceSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentContentSqlEntity

/**
 * The three adapters encode values on the way into SQL and decode them on the way out: book ids,
 * content type and parent id through the content adapter; author ids through the author adapter;
 * link ids through the reference adapter. catalogId and numberInParent bypass the adapters and are
 * only widened or narrowed between Int and Long.
 */
class CurrentReadingBookEntityQueries(
  driver: SqlDriver,
  private val currentContentSqlEntityAdapter: CurrentContentSqlEntity.Adapter,
  private val currentAuthorSqlEntityAdapter: CurrentAuthorSqlEntity.Adapter,
  private val bookAndAuthorReferenceSqlEntityAdapter: BookAndAuthorReferenceSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Yields the decoded id of every row whose key equals the argument, or no rows when none match.
   * The id in column 0 is non-null because of the !! assertion.
   */
  public fun getBookIdByKey(key: String): Query<Int> {
    return GetBookIdByKeyQuery(key) { cursor ->
      currentContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!)
    }
  }

  /**
   * Uses the LEFT JOIN query below, so a book with no link rows still gives one row, with authorId
   * and authorName null. A book with three authors gives three rows that repeat the book columns.
   * Columns 0 to 12 are the book's own columns from Q.*, in the order the mapper reads them.
   * catalogId is read as Long and narrowed with toInt. A null parentId stays null; any other value
   * is decoded by parentIdAdapter.
   */
  public fun <T : Any> getCurrentBookWithAuthorsByKey(key: String, mapper: (
    key: String,
    id: Int,
    title: String,
    catalogId: Int,
    bodyType: ContentTypeEntity,
    fileType: String,
    imageUrlExtraSmall: String,
    imageUrlSmall: String,
    imageUrlMiddle: String,
    imageUrlLarge: String,
    imageUrlExtraLarge: String,
    parentId: Int?,
    numberInParent: Int?,
    authorId: Int?,
    authorName: String?
  ) -> T): Query<T> = GetCurrentBookWithAuthorsByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      currentContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      currentContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)?.let { currentContentSqlEntityAdapter.parentIdAdapter.decode(it) },
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getString(14)
    )
  }

  /**
   * The lambda names its first parameter key_ so it does not shadow this method's key parameter.
   * The nullable author fields are passed through unchanged.
   */
  public fun getCurrentBookWithAuthorsByKey(key: String): Query<GetCurrentBookWithAuthorsByKey> =
      getCurrentBookWithAuthorsByKey(key) { key_, id, title, catalogId, bodyType, fileType, imageUrlExtraSmall,
      imageUrlSmall, imageUrlMiddle, imageUrlLarge, imageUrlExtraLarge, parentId, numberInParent, authorId, authorName ->
    GetCurrentBookWithAuthorsByKey(
      key_,
      id,
      title,
      catalogId,
      bodyType,
      fileType,
      imageUrlExtraSmall,
      imageUrlSmall,
      imageUrlMiddle,
      imageUrlLarge,
      imageUrlExtraLarge,
      parentId,
      numberInParent,
      authorId,
      authorName
    )
  }

  /**
   * EXISTS always returns exactly one row holding 0 or 1, so comparing with 1L turns it into a
   * Boolean. A missing key gives false, not an empty result.
   */
  public fun isCurrentBookExist(key: String): Query<Boolean> = IsCurrentBookExistQuery(key) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * The id is encoded with the same idAdapter used when the book was inserted, so the comparison
   * matches stored values.
   */
  public fun isCurrentBookByIdExist(id: Int): Query<Boolean> = IsCurrentBookByIdExistQuery(id) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Searches only the link table, not currentAuthorSqlEntity. It is true when at least one link
   * row names the author, even if that author's own row is absent. It listens only on the link
   * table, so insertAuthor and deleteBookAuthor do not make it re-run.
   */
  public fun isCurrentBookAuthorExist(authorId: Int): Query<Boolean> =
      IsCurrentBookAuthorExistQuery(authorId) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Returns one author id per link row for the book. The result is empty when the book has no
   * links, and also when the book row itself does not exist, because the book table is never read.
   */
  public fun getBookAuthorIdsByBookId(contentId: Int): Query<Int> = GetBookAuthorIdsByBookIdQuery(contentId) { cursor ->
    bookAndAuthorReferenceSqlEntityAdapter.authorIdAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Unlike the by-key variant, this one uses INNER JOINs. A book with no links, or whose links
   * point only to missing authors, gives no rows at all. That is why authorId and authorName are
   * non-null here and are read with !!.
   */
  public fun <T : Any> getCurrentBookWithAuthorsById(id: Int, mapper: (
    key: String,
    id: Int,
    title: String,
    catalogId: Int,
    bodyType: ContentTypeEntity,
    fileType: String,
    imageUrlExtraSmall: String,
    imageUrlSmall: String,
    imageUrlMiddle: String,
    imageUrlLarge: String,
    imageUrlExtraLarge: String,
    parentId: Int?,
    numberInParent: Int?,
    authorId: Int,
    authorName: String
  ) -> T): Query<T> = GetCurrentBookWithAuthorsByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      currentContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      currentContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)?.let { currentContentSqlEntityAdapter.parentIdAdapter.decode(it) },
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)!!.toInt(),
      cursor.getString(14)!!
    )
  }

  /**
   * Builds GetCurrentBookWithAuthorsById rows. The lambda uses id_ to avoid shadowing the id
   * argument.
   */
  public fun getCurrentBookWithAuthorsById(id: Int): Query<GetCurrentBookWithAuthorsById> =
      getCurrentBookWithAuthorsById(id) { key, id_, title, catalogId, bodyType, fileType, imageUrlExtraSmall,
      imageUrlSmall, imageUrlMiddle, imageUrlLarge, imageUrlExtraLarge, parentId, numberInParent, authorId, authorName ->
    GetCurrentBookWithAuthorsById(
      key,
      id_,
      title,
      catalogId,
      bodyType,
      fileType,
      imageUrlExtraSmall,
      imageUrlSmall,
      imageUrlMiddle,
      imageUrlLarge,
      imageUrlExtraLarge,
      parentId,
      numberInParent,
      authorId,
      authorName
    )
  }

  /**
   * Returns one row per book and author pair across all books. The INNER JOINs leave out books
   * without a linked, existing author. The mapper still types the author fields as nullable,
   * matching the by-key shape. The Query is built inline and listens on all three tables listed in
   * the array.
   */
  public fun <T : Any> getAll(mapper: (
    key: String,
    id: Int,
    title: String,
    catalogId: Int,
    bodyType: ContentTypeEntity,
    fileType: String,
    imageUrlExtraSmall: String,
    imageUrlSmall: String,
    imageUrlMiddle: String,
    imageUrlLarge: String,
    imageUrlExtraLarge: String,
    parentId: Int?,
    numberInParent: Int?,
    authorId: Int?,
    authorName: String?
  ) -> T): Query<T> = Query(1_705_314_596, arrayOf("currentContentSqlEntity", "currentAuthorSqlEntity",
      "bookAndAuthorReferenceSqlEntity"), driver, "currentReadingBookEntity.sq", "getAll", """
  |SELECT Q.*,
  |    A.id authorId, A.name authorName
  |    FROM currentContentSqlEntity Q
  |    INNER JOIN bookAndAuthorReferenceSqlEntity C ON C.contentId = Q.id
  |    INNER JOIN currentAuthorSqlEntity A ON A.id = C.authorId
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      currentContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      currentContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)?.let { currentContentSqlEntityAdapter.parentIdAdapter.decode(it) },
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getString(14)
    )
  }

  /**
   * Replaces a null authorId with 0 and a null authorName with "" before building GetAll. Under
   * the INNER JOINs above, those fallbacks are not reached by the rows the SQL returns.
   */
  public fun getAll(): Query<GetAll> = getAll { key, id, title, catalogId, bodyType, fileType, imageUrlExtraSmall,
      imageUrlSmall, imageUrlMiddle, imageUrlLarge, imageUrlExtraLarge, parentId, numberInParent, authorId, authorName ->
    GetAll(
      key,
      id,
      title,
      catalogId,
      bodyType,
      fileType,
      imageUrlExtraSmall,
      imageUrlSmall,
      imageUrlMiddle,
      imageUrlLarge,
      imageUrlExtraLarge,
      parentId,
      numberInParent,
      authorId ?: 0,
      authorName.orEmpty()
    )
  }

  /**
   * INSERT OR REPLACE lets SQLite delete a row that conflicts on a unique constraint and insert
   * this one, so writing the same book twice overwrites it. The 13 placeholders, the count 13 and
   * the 13 bind calls must stay in the same order as the column list.
   */
  public fun insertCurrentBook(currentContentSqlEntity: CurrentContentSqlEntity) {
    driver.execute(-1180232912,
        """INSERT OR REPLACE INTO currentContentSqlEntity (key, id, title, catalogId, contentType, fileType, imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, parentId, numberInParent) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        13) {
          // The index starts at 0 and each bind post-increments it. Reordering the bind lines
          // silently shifts values into the wrong columns.
          var parameterIndex = 0
          bindString(parameterIndex++, currentContentSqlEntity.key)
          bindLong(parameterIndex++,
              currentContentSqlEntityAdapter.idAdapter.encode(currentContentSqlEntity.id))
          bindString(parameterIndex++, currentContentSqlEntity.title)
          bindLong(parameterIndex++, currentContentSqlEntity.catalogId.toLong())
          bindString(parameterIndex++,
              currentContentSqlEntityAdapter.contentTypeAdapter.encode(currentContentSqlEntity.contentType))
          bindString(parameterIndex++, currentContentSqlEntity.fileType)
          bindString(parameterIndex++, currentContentSqlEntity.imageUrl_extraSmall)
          bindString(parameterIndex++, currentContentSqlEntity.imageUrl_small)
          bindString(parameterIndex++, currentContentSqlEntity.imageUrl_middle)
          bindString(parameterIndex++, currentContentSqlEntity.imageUrl_large)
          bindString(parameterIndex++, currentContentSqlEntity.imageUrl_extraLarge)
          // A null parentId is bound as SQL NULL. Only non-null values pass through
          // parentIdAdapter.
          bindLong(parameterIndex++,
              currentContentSqlEntity.parentId?.let { currentContentSqlEntityAdapter.parentIdAdapter.encode(it) })
          bindLong(parameterIndex++, currentContentSqlEntity.numberInParent?.toLong())
        }
    // Only currentContentSqlEntity is announced, so every query listening on that table is told to
    // re-run. isCurrentBookAuthorExist and getBookAuthorIdsByBookId are not notified.
    notifyQueries(-1_180_232_912) { emit ->
      emit("currentContentSqlEntity")
    }
  }

  /**
   * Replaces on conflict, like insertCurrentBook. Only listeners on currentAuthorSqlEntity are
   * notified, which here means the joined book queries and getAll.
   */
  public fun insertAuthor(currentAuthorSqlEntity: CurrentAuthorSqlEntity) {
    driver.execute(455692701, """INSERT OR REPLACE INTO currentAuthorSqlEntity (id, name) VALUES (?, ?)""", 2) {
          bindLong(0, currentAuthorSqlEntityAdapter.idAdapter.encode(currentAuthorSqlEntity.id))
          bindString(1, currentAuthorSqlEntity.name)
        }
    notifyQueries(455_692_701) { emit ->
      emit("currentAuthorSqlEntity")
    }
  }

  /**
   * Both ids are encoded with the reference adapter, not the book or author adapters. The link
   * does not check that either referenced row exists. Missing authors drop out of the INNER JOIN
   * reads, and appear as null author fields in the LEFT JOIN read.
   */
  public fun insertBaseContentToAuthorReference(bookAndAuthorReferenceSqlEntity: BookAndAuthorReferenceSqlEntity) {
    driver.execute(-985810673,
        """INSERT OR REPLACE INTO bookAndAuthorReferenceSqlEntity (contentId, authorId) VALUES (?, ?)""", 2) {
          bindLong(0,
              bookAndAuthorReferenceSqlEntityAdapter.contentIdAdapter.encode(bookAndAuthorReferenceSqlEntity.contentId))
          bindLong(1,
              bookAndAuthorReferenceSqlEntityAdapter.authorIdAdapter.encode(bookAndAuthorReferenceSqlEntity.authorId))
        }
    notifyQueries(-985810673) { emit ->
      emit("bookAndAuthorReferenceSqlEntity")
    }
  }

  /**
   * This statement removes and announces only the book row. Link rows for the book are removed
   * separately through deleteCrossRefsByBookId, and authors through deleteBookAuthor.
   */
  public fun deleteCurrentBook(key: String) {
    driver.execute(751985918, """DELETE FROM currentContentSqlEntity WHERE key = ?""", 1) {
          bindString(0, key)
        }
    notifyQueries(751985918) { emit ->
      emit("currentContentSqlEntity")
    }
  }

  /**
   * Deletes every link for the book, or nothing when none exist. It takes the content id, not the
   * key, so a caller holding a key can look the id up with getBookIdByKey first.
   */
  public fun deleteCrossRefsByBookId(contentId: Int) {
    driver.execute(-1591082025, """DELETE FROM bookAndAuthorReferenceSqlEntity WHERE contentId = ?""", 1) {
          bindLong(0,
              bookAndAuthorReferenceSqlEntityAdapter.contentIdAdapter.encode(contentId))
        }
    notifyQueries(-1591082025) { emit ->
      emit("bookAndAuthorReferenceSqlEntity")
    }
  }

  /**
   * Removes only the author row. Any link rows naming the author remain, so
   * isCurrentBookAuthorExist can still return true afterwards.
   */
  public fun deleteBookAuthor(id: Int) {
    driver.execute(955697496, """DELETE FROM currentAuthorSqlEntity WHERE id = ?""", 1) {
          bindLong(0, currentAuthorSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(955697496) { emit ->
      emit("currentAuthorSqlEntity")
    }
  }

  /**
   * Holds the key so execute can bind it each time the query is run. It listens only on
   * currentContentSqlEntity, the one table its SQL reads.
   */
  private inner class GetBookIdByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("currentContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("currentContentSqlEntity", listener = listener)
    }

    /**
     * The key is bound to placeholder 0 on every execution, so re-runs after a notification use
     * the same key.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1879215225, """SELECT id FROM currentContentSqlEntity WHERE key = ?""", mapper, 1) {
      bindString(0, key)
    }

    /**
     * The label names the source file and query, for identifying this Query.
     */
    override fun toString(): String = "currentReadingBookEntity.sq:getBookIdByKey"
  }

  /**
   * Listens on all three tables because its SQL joins all three. A change to an author or a link
   * therefore re-runs it.
   */
  private inner class GetCurrentBookWithAuthorsByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("currentContentSqlEntity", "currentAuthorSqlEntity", "bookAndAuthorReferenceSqlEntity",
          listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("currentContentSqlEntity", "currentAuthorSqlEntity", "bookAndAuthorReferenceSqlEntity",
          listener = listener)
    }

    /**
     * The second LEFT JOIN also keeps link rows whose author is missing. For example, a book
     * linked to authors 5 and 9 where only 5 exists yields two rows: one with author 5's values
     * and one with null author columns.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-726655573, """
    |SELECT Q.*,
    |    A.id authorId, A.name authorName
    |    FROM currentContentSqlEntity Q
    |    LEFT JOIN bookAndAuthorReferenceSqlEntity C ON C.contentId = Q.id
    |    LEFT JOIN currentAuthorSqlEntity A ON A.id = C.authorId
    |    WHERE Q.key = ?
  """.trimMargin(), mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "currentReadingBookEntity.sq:getCurrentBookWithAuthorsByKey"
  }

  /**
   * Stores the key for binding inside EXISTS. It listens only on the book table.
   */
  private inner class IsCurrentBookExistQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("currentContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("currentContentSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-948079976, """SELECT EXISTS(SELECT * FROM currentContentSqlEntity WHERE key = ?)""",
        mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "currentReadingBookEntity.sq:isCurrentBookExist"
  }

  /**
   * Stores the id, which execute encodes with idAdapter before binding.
   */
  private inner class IsCurrentBookByIdExistQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("currentContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("currentContentSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(36176230, """SELECT EXISTS(SELECT * FROM currentContentSqlEntity WHERE id = ?)""",
        mapper, 1) {
      bindLong(0, currentContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "currentReadingBookEntity.sq:isCurrentBookByIdExist"
  }

  /**
   * Listens only on the link table, matching the single table its EXISTS reads.
   */
  private inner class IsCurrentBookAuthorExistQuery<out T : Any>(
    public val authorId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("bookAndAuthorReferenceSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("bookAndAuthorReferenceSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-625630451,
        """SELECT EXISTS(SELECT * FROM bookAndAuthorReferenceSqlEntity WHERE authorId = ?)""", mapper, 1) {
      bindLong(0, bookAndAuthorReferenceSqlEntityAdapter.authorIdAdapter.encode(authorId))
    }

    override fun toString(): String = "currentReadingBookEntity.sq:isCurrentBookAuthorExist"
  }

  /**
   * The content id is encoded with the reference adapter's contentIdAdapter, the same adapter used
   * when links are inserted.
   */
  private inner class GetBookAuthorIdsByBookIdQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("bookAndAuthorReferenceSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("bookAndAuthorReferenceSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(99853890,
        """SELECT authorId FROM bookAndAuthorReferenceSqlEntity WHERE contentId = ?""", mapper, 1) {
      bindLong(0, bookAndAuthorReferenceSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }

    override fun toString(): String = "currentReadingBookEntity.sq:getBookAuthorIdsByBookId"
  }

  /**
   * Listens on all three tables because of the joins, even though rows appear only when every join
   * matches.
   */
  private inner class GetCurrentBookWithAuthorsByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("currentContentSqlEntity", "currentAuthorSqlEntity", "bookAndAuthorReferenceSqlEntity",
          listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("currentContentSqlEntity", "currentAuthorSqlEntity", "bookAndAuthorReferenceSqlEntity",
          listener = listener)
    }

    /**
     * INNER JOINs filter on Q.id. A link pointing to a missing author drops that row, unlike the
     * by-key LEFT JOIN.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(253654095, """
    |SELECT Q.*,
    |    A.id authorId, A.name authorName
    |    FROM currentContentSqlEntity Q
    |    INNER JOIN bookAndAuthorReferenceSqlEntity C ON C.contentId = Q.id
    |    INNER JOIN currentAuthorSqlEntity A ON A.id = C.authorId
    |    WHERE Q.id = ?
  """.trimMargin(), mapper, 1) {
      bindLong(0, currentContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "currentReadingBookEntity.sq:getCurrentBookWithAuthorsById"
  }
}
