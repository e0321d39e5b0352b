/*
 * Reads and writes rows of the childOfflineContentSqlEntity table through a SqlDriver, converting
 * between column values and ChildOfflineContentSqlEntity fields with the column adapters given to
 * the constructor. Read methods return Query objects that run their SQL only when executed and
 * register listeners under the table name. Every write method runs its statement and then calls
 * notifyQueries with that same table name, so listening queries learn they should re-run. Row
 * mapping is positional: each mapper reads cursor columns 0 to 19 in the order SELECT * returns
 * them, and the insert binds the same twenty fields in that order.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity
import ru.telvolin.books.octopus.storage.migrations.ChildOfflineContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity

/**
 * TransacterImpl keeps the driver, reached below as driver, and supplies notifyQueries.
 * childOfflineContentSqlEntityAdapter holds the converters for id, contentType, catalogId, stars,
 * authors and the four nullable integer columns.
 */
public class ChildOfflineContentEntityQueries(
  driver: SqlDriver,
  private val childOfflineContentSqlEntityAdapter: ChildOfflineContentSqlEntity.Adapter,
  private val offlineContentSqlEntityAdapter: OfflineContentSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Non-null columns are read with !!, so a NULL stored in any of columns 0 to 13 throws
   * NullPointerException while mapping. Columns 14 to 17 go through their adapter only when
   * non-null, and columns 18 and 19 pass through raw. The adapters turn stored Long into Int and
   * stored Double into Float, as the mapper's parameter types show. Reordering the table's columns
   * would shift every value read here.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    title: String,
    contentType: ContentTypeEntity,
    fileType: String,
    catalogId: Int,
    stars: Float,
    annotationStr: String,
    authors: ListAuthorsEntity,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
    updateTime: Long,
    duration: Int?,
    writtenYear: Int?,
    parentId: Int?,
    numberInParent: Int?,
    publishedTimestamp: Long?,
    publishedDateTimeUtc: String?,
  ) -> T): Query<T> = Query(1_635_085_250, arrayOf("childOfflineContentSqlEntity"), driver,
      "childOfflineContentEntity.sq", "getAll",
      "SELECT * FROM childOfflineContentSqlEntity") { cursor ->
    mapper(
      childOfflineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      childOfflineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      childOfflineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
      childOfflineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
      cursor.getString(6)!!,
      childOfflineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)?.let { childOfflineContentSqlEntityAdapter.durationAdapter.decode(it) },
      cursor.getLong(15)?.let { childOfflineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
      cursor.getLong(16)?.let { childOfflineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
      cursor.getLong(17)?.let { childOfflineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
      cursor.getLong(18),
      cursor.getString(19)
    )
  }

  /**
   * Passes each decoded column straight into the ChildOfflineContentSqlEntity constructor, in the
   * same order as the mapper parameters.
   */
  public fun getAll(): Query<ChildOfflineContentSqlEntity> = getAll { id, title, contentType,
      fileType, catalogId, stars, annotationStr, authors, imageUrl_extraSmall, imageUrl_small,
      imageUrl_middle, imageUrl_large, imageUrl_extraLarge, updateTime, duration, writtenYear,
      parentId, numberInParent, publishedTimestamp, publishedDateTimeUtc ->
    ChildOfflineContentSqlEntity(
      id,
      title,
      contentType,
      fileType,
      catalogId,
      stars,
      annotationStr,
      authors,
      imageUrl_extraSmall,
      imageUrl_small,
      imageUrl_middle,
      imageUrl_large,
      imageUrl_extraLarge,
      updateTime,
      duration,
      writtenYear,
      parentId,
      numberInParent,
      publishedTimestamp,
      publishedDateTimeUtc
    )
  }

  /**
   * Uses the same mapping as getAll, wrapped in GetByIdQuery so the id is bound when the query
   * runs. With no matching row the query yields nothing, so executeAsOneOrNull gives null and
   * executeAsOne throws.
   */
  public fun <T : Any> getById(id: Int, mapper: (
    id: Int,
    title: String,
    contentType: ContentTypeEntity,
    fileType: String,
    catalogId: Int,
    stars: Float,
    annotationStr: String,
    authors: ListAuthorsEntity,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
    updateTime: Long,
    duration: Int?,
    writtenYear: Int?,
    parentId: Int?,
    numberInParent: Int?,
    publishedTimestamp: Long?,
    publishedDateTimeUtc: String?,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      childOfflineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      childOfflineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      childOfflineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
      childOfflineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
      cursor.getString(6)!!,
      childOfflineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)?.let { childOfflineContentSqlEntityAdapter.durationAdapter.decode(it) },
      cursor.getLong(15)?.let { childOfflineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
      cursor.getLong(16)?.let { childOfflineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
      cursor.getLong(17)?.let { childOfflineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
      cursor.getLong(18),
      cursor.getString(19)
    )
  }

  /**
   * The lambda's first parameter is named id_ because id is already taken by the method parameter.
   * For a matched row both hold the same value.
   */
  public fun getById(id: Int): Query<ChildOfflineContentSqlEntity> = getById(id) { id_, title,
      contentType, fileType, catalogId, stars, annotationStr, authors, imageUrl_extraSmall,
      imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, updateTime, duration,
      writtenYear, parentId, numberInParent, publishedTimestamp, publishedDateTimeUtc ->
    ChildOfflineContentSqlEntity(
      id_,
      title,
      contentType,
      fileType,
      catalogId,
      stars,
      annotationStr,
      authors,
      imageUrl_extraSmall,
      imageUrl_small,
      imageUrl_middle,
      imageUrl_large,
      imageUrl_extraLarge,
      updateTime,
      duration,
      writtenYear,
      parentId,
      numberInParent,
      publishedTimestamp,
      publishedDateTimeUtc
    )
  }

  /**
   * EXISTS always yields exactly one row holding 0 or 1, so the !! does not fail on that row. For
   * an absent id, say 7, the row holds 0 and the query gives false.
   */
  public fun isOfflineContentExist(id: Int): Query<Boolean> = IsOfflineContentExistQuery(id) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * COUNT(*) returns one row even on an empty table, with the value 0, so executeAsOne is usable
   * here.
   */
  public fun getTotalCount(): Query<Long> = Query(-1_140_422_934, arrayOf("childOfflineContentSqlEntity"),
      driver, "childOfflineContentEntity.sq", "getTotalCount",
      "SELECT COUNT(*) FROM childOfflineContentSqlEntity") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Counts only rows whose stored contentType equals the argument after it is encoded by
   * contentTypeAdapter.
   */
  public fun getTotalCountByContentType(contentType: ContentTypeEntity): Query<Long> = GetTotalCountByContentTypeQuery(contentType) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
   * key constraint before inserting, so re-adding content with the same key overwrites it instead
   * of failing. The trailing 20 is the parameter count and must match both the placeholders and
   * the bind calls.
   */
  public fun addOfflineContent(childOfflineContentSqlEntity: ChildOfflineContentSqlEntity) {
    driver.execute(697_520_736,
        "INSERT OR REPLACE INTO childOfflineContentSqlEntity (id, title, contentType, fileType, catalogId, stars, annotationStr, authors, imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, updateTime, duration, writtenYear, parentId, numberInParent, publishedTimestamp, publishedDateTimeUtc) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        20) {
          // Bind indices here are zero-based and follow the column list order. Binding a field to
          // the wrong index would store it in the wrong column.
          bindLong(0,
              childOfflineContentSqlEntityAdapter.idAdapter.encode(childOfflineContentSqlEntity.id))
          bindString(1, childOfflineContentSqlEntity.title)
          bindString(2,
              childOfflineContentSqlEntityAdapter.contentTypeAdapter.encode(childOfflineContentSqlEntity.contentType))
          bindString(3, childOfflineContentSqlEntity.fileType)
          bindLong(4,
              childOfflineContentSqlEntityAdapter.catalogIdAdapter.encode(childOfflineContentSqlEntity.catalogId))
          // stars is encoded by starsAdapter and bound as a Double, the reverse of the decode
          // applied to column 5 when reading.
          bindDouble(5,
              childOfflineContentSqlEntityAdapter.starsAdapter.encode(childOfflineContentSqlEntity.stars))
          bindString(6, childOfflineContentSqlEntity.annotationStr)
          bindString(7,
              childOfflineContentSqlEntityAdapter.authorsAdapter.encode(childOfflineContentSqlEntity.authors))
          bindString(8, childOfflineContentSqlEntity.imageUrl_extraSmall)
          bindString(9, childOfflineContentSqlEntity.imageUrl_small)
          bindString(10, childOfflineContentSqlEntity.imageUrl_middle)
          bindString(11, childOfflineContentSqlEntity.imageUrl_large)
          bindString(12, childOfflineContentSqlEntity.imageUrl_extraLarge)
          bindLong(13, childOfflineContentSqlEntity.updateTime)
          // A null optional field skips the adapter and binds NULL; a present value is encoded to
          // Long first.
          bindLong(14,
              childOfflineContentSqlEntity.duration?.let { childOfflineContentSqlEntityAdapter.durationAdapter.encode(it) })
          bindLong(15,
              childOfflineContentSqlEntity.writtenYear?.let { childOfflineContentSqlEntityAdapter.writtenYearAdapter.encode(it) })
          bindLong(16,
              childOfflineContentSqlEntity.parentId?.let { childOfflineContentSqlEntityAdapter.parentIdAdapter.encode(it) })
          bindLong(17,
              childOfflineContentSqlEntity.numberInParent?.let { childOfflineContentSqlEntityAdapter.numberInParentAdapter.encode(it) })
          // These last two fields bind directly, possibly as null, with no adapter.
          bindLong(18, childOfflineContentSqlEntity.publishedTimestamp)
          bindString(19, childOfflineContentSqlEntity.publishedDateTimeUtc)
        }
    // Listeners are registered by table name, so only queries listening on
    // "childOfflineContentSqlEntity" re-run.
    notifyQueries(697_520_736) { emit ->
      emit("childOfflineContentSqlEntity")
    }
  }

  /**
   * Changes only updateTime on the row with the given id. If no row matches, nothing changes and
   * no error is raised, but listeners are still notified.
   */
  public fun update(updateTime: Long, id: Int) {
    driver.execute(2_045_606_432,
        """UPDATE childOfflineContentSqlEntity SET updateTime = ? WHERE id = ?""", 2) {
          bindLong(0, updateTime)
          bindLong(1, childOfflineContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(2_045_606_432) { emit ->
      emit("childOfflineContentSqlEntity")
    }
  }

  /**
   * The id is encoded with idAdapter so it compares against the stored form. A missing id deletes
   * nothing and raises no error.
   */
  public fun delete(id: Int) {
    driver.execute(1_548_994_306,
        """DELETE FROM childOfflineContentSqlEntity WHERE id = ?""", 1) {
          bindLong(0, childOfflineContentSqlEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(1_548_994_306) { emit ->
      emit("childOfflineContentSqlEntity")
    }
  }

  /**
   * Removes every row of one content type, matching on the same string encoding that
   * addOfflineContent stores.
   */
  public fun deleteContentType(contentType: ContentTypeEntity) {
    driver.execute(888_479_473,
        """DELETE FROM childOfflineContentSqlEntity WHERE contentType = ?""", 1) {
          bindString(0, childOfflineContentSqlEntityAdapter.contentTypeAdapter.encode(contentType))
        }
    notifyQueries(888_479_473) { emit ->
      emit("childOfflineContentSqlEntity")
    }
  }

  public fun deleteAll() {
    // No parameters are bound, so the count is 0 and no binder block is passed.
    driver.execute(960_807_743, """DELETE FROM childOfflineContentSqlEntity""", 0)
    notifyQueries(960_807_743) { emit ->
      emit("childOfflineContentSqlEntity")
    }
  }

  /**
   * It is an inner class so it can reach the outer driver and adapter. Query keeps the row mapper,
   * and execute rebinds id on each run, so a re-run after a notification reads fresh rows for the
   * same id.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("childOfflineContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("childOfflineContentSqlEntity", listener = listener)
    }

    /**
     * Binding happens in the trailing block, after the driver prepares the statement and before
     * the cursor reaches mapper.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-851_923_503,
        """SELECT * FROM childOfflineContentSqlEntity WHERE id = ?""", mapper, 1) {
      bindLong(0, childOfflineContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "childOfflineContentEntity.sq:getById"
  }

  /**
   * Listens on the whole table, so an existence check is told to re-run after any write to the
   * table, not only after changes to this id.
   */
  private inner class IsOfflineContentExistQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("childOfflineContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("childOfflineContentSqlEntity", listener = listener)
    }

    /**
     * The subquery's selected columns do not matter, because EXISTS only tests whether any row
     * matches.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_717_068_864,
        """SELECT EXISTS(SELECT * FROM childOfflineContentSqlEntity WHERE id = ?)""", mapper, 1) {
      bindLong(0, childOfflineContentSqlEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "childOfflineContentEntity.sq:isOfflineContentExist"
  }

  // Counts rows of the childOfflineContentSqlEntity table and listens to that table.
  private inner class GetTotalCountByContentTypeQuery<out T : Any>(
    public val contentType: ContentTypeEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("childOfflineContentSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("childOfflineContentSqlEntity", listener = listener)
    }

    /**
     * The type is encoded with childOfflineContentSqlEntityAdapter, the adapter for the table
     * being counted.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_995_724_722,
        """SELECT COUNT(*) FROM childOfflineContentSqlEntity WHERE contentType = ?""", mapper, 1) {
      bindString(0, childOfflineContentSqlEntityAdapter.contentTypeAdapter.encode(contentType))
    }

    /**
     * The label combines the source file and the query name, in the same form as the other
     * queries.
     */
    override fun toString(): String = "childOfflineContentEntity.sq:getTotalCountByContentType"
  }
}
