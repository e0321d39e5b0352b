/*
 * Reads and writes EPUB bookmark rows in the epubBookmarksSqlEntity table through a SqlDriver.
 * Reads return Query objects that decode each cursor row with the adapter's decoders and pass the
 * values to a caller mapper, or by default build an EpubBookmarksSqlEntity. Writes encode
 * arguments with the same adapters, run one statement and then notify listeners registered under
 * the "epubBookmarksSqlEntity" key, so any live query on the table re-runs. Reads use SELECT *, so
 * the cursor indexes 0 to 8 depend on the table's column order.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBookmarksSqlEntity

/**
 * The adapter turns ids, content ids, position objects and modification state into the Long or
 * String values stored in the table, and back again.
 */
public class BookmarkEntityQueries(
  driver: SqlDriver,
  private val epubBookmarksSqlEntityAdapter: EpubBookmarksSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Non-null columns are read with !!, so a NULL in any of them throws while mapping. The two
   * position columns may be NULL and are decoded only when a string is present.
   */
  public fun <T : Any> getAll(mapper: (
    id: Int,
    contentId: Int,
    chapterName: String,
    tagPosition: EpubTagPositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    text: String,
    isSync: Boolean,
    updateTimeStamp: Long,
    modificationState: ModificationStateEntity,
  ) -> T): Query<T> = Query(-169499394, arrayOf("epubBookmarksSqlEntity"), driver, "bookmarkEntity.sq",
      "getAll", "SELECT * FROM epubBookmarksSqlEntity") { cursor ->
    mapper(
      epubBookmarksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubBookmarksSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(4)?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      epubBookmarksSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(8)!!)
    )
  }

  /**
   * Same query as the mapper overload, with each row built straight into an
   * EpubBookmarksSqlEntity.
   */
  public fun getAll(): Query<EpubBookmarksSqlEntity> = getAll { id, contentId, chapterName,
      tagPosition, rootPosition, text, isSync, updateTimeStamp, modificationState ->
    EpubBookmarksSqlEntity(
      id,
      contentId,
      chapterName,
      tagPosition,
      rootPosition,
      text,
      isSync,
      updateTimeStamp,
      modificationState
    )
  }

  /**
   * Matches rows by content id plus whichever position the stored row carries;
   * FindBookmarkEntityQuery holds the arguments and builds the SQL on each run.
   */
  public fun <T : Any> findBookmarkEntity(
    contentId: Int,
    tagPosition: EpubTagPositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    mapper: (
      id: Int,
      contentId: Int,
      chapterName: String,
      tagPosition: EpubTagPositionModelEntity?,
      rootPosition: EpubRootPositionModelEntity?,
      text: String,
      isSync: Boolean,
      updateTimeStamp: Long,
      modificationState: ModificationStateEntity,
    ) -> T
  ): Query<T> = FindBookmarkEntityQuery(contentId, tagPosition, rootPosition) { cursor ->
    mapper(
      epubBookmarksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubBookmarksSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(4)?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      epubBookmarksSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(8)!!)
    )
  }

  public fun findBookmarkEntity(
    contentId: Int,
    tagPosition: EpubTagPositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
  ): Query<EpubBookmarksSqlEntity> = findBookmarkEntity(contentId, tagPosition, rootPosition) {
      // The trailing underscores keep the row values apart from the outer contentId, tagPosition
      // and rootPosition parameters.
      id, contentId_, chapterName, tagPosition_, rootPosition_, text, isSync, updateTimeStamp,
      modificationState ->
    EpubBookmarksSqlEntity(
      id,
      contentId_,
      chapterName,
      tagPosition_,
      rootPosition_,
      text,
      isSync,
      updateTimeStamp,
      modificationState
    )
  }

  /**
   * Returns every bookmark whose contentId equals the encoded argument; an unknown id gives an
   * empty result.
   */
  public fun <T : Any> getBookmarksForContent(contentId: Int, mapper: (
    id: Int,
    contentId: Int,
    chapterName: String,
    tagPosition: EpubTagPositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    text: String,
    isSync: Boolean,
    updateTimeStamp: Long,
    modificationState: ModificationStateEntity,
  ) -> T): Query<T> = GetBookmarksForContentQuery(contentId) { cursor ->
    mapper(
      epubBookmarksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubBookmarksSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(4)?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      epubBookmarksSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(8)!!)
    )
  }

  public fun getBookmarksForContent(contentId: Int): Query<EpubBookmarksSqlEntity> =
      getBookmarksForContent(contentId) { id, contentId_, chapterName, tagPosition, rootPosition,
      text, isSync, updateTimeStamp, modificationState ->
    EpubBookmarksSqlEntity(
      id,
      contentId_,
      chapterName,
      tagPosition,
      rootPosition,
      text,
      isSync,
      updateTimeStamp,
      modificationState
    )
  }

  /**
   * No WHERE clause, so every row in the table is marked as synced.
   */
  public fun markAllIsSync() {
    driver.execute(803428774, """UPDATE epubBookmarksSqlEntity SET isSync = 1""", 0)
    // Notifying after the statement lets re-running queries see the new state.
    notifyQueries(803428774) { emit ->
      emit("epubBookmarksSqlEntity")
    }
  }

  /**
   * Removes every bookmark row, then tells listeners on the table to re-run.
   */
  public fun deleteAll() {
    driver.execute(685322371, """DELETE FROM epubBookmarksSqlEntity""", 0)
    notifyQueries(685322371) { emit ->
      emit("epubBookmarksSqlEntity")
    }
  }

  /**
   * INSERT OR REPLACE means a row that clashes with a uniqueness constraint of the table is
   * deleted and this one inserted, instead of the insert failing.
   */
  public fun saveBookmark(epubBookmarksSqlEntity: EpubBookmarksSqlEntity) {
    driver.execute(1388248614, """INSERT OR REPLACE INTO epubBookmarksSqlEntity (id, contentId, chapterName, tagPosition, rootPosition, text, isSync, updateTimeStamp, modificationState) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          // Bind indexes 0 to 8 follow the order of the column list in the statement above.
          bindLong(0,
              epubBookmarksSqlEntityAdapter.idAdapter.encode(epubBookmarksSqlEntity.id))
          bindLong(1,
              epubBookmarksSqlEntityAdapter.contentIdAdapter.encode(epubBookmarksSqlEntity.contentId))
          bindString(2, epubBookmarksSqlEntity.chapterName)
          // A null position binds SQL NULL, so the decoders in the read paths skip it.
          bindString(3,
              epubBookmarksSqlEntity.tagPosition?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.encode(it) })
          bindString(4,
              epubBookmarksSqlEntity.rootPosition?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.encode(it) })
          bindString(5, epubBookmarksSqlEntity.text)
          bindBoolean(6, epubBookmarksSqlEntity.isSync)
          bindLong(7, epubBookmarksSqlEntity.updateTimeStamp)
          bindString(8,
              epubBookmarksSqlEntityAdapter.modificationStateAdapter.encode(epubBookmarksSqlEntity.modificationState))
        }
    notifyQueries(1388248614) { emit ->
      emit("epubBookmarksSqlEntity")
    }
  }

  /**
   * Deletes rows for a content id whose stored position matches the given one, using the same
   * matching rule as findBookmarkEntity.
   */
  public fun deleteBookmark(
    contentId: Int,
    tagPosition: EpubTagPositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
  ) {
    // The SQL text is built on each call because "= NULL" is never true in SQL, so a null argument
    // needs IS. That is also why the identifier is null: the text varies. CASE compares
    // tagPosition when the stored row has one, otherwise rootPosition. Example: with tagPosition
    // null and rootPosition R, a row storing a tag gives "tag IS NULL", which is false, so it
    // stays. A row without a tag is deleted only if its rootPosition equals R.
    driver.execute(null, """
        |DELETE FROM epubBookmarksSqlEntity
        |WHERE
        |    contentId = ? AND
        |    (
        |        CASE WHEN tagPosition IS NOT NULL THEN tagPosition ${if (tagPosition == null) "IS" else "="} ?
        |        ELSE rootPosition ${if (rootPosition == null) "IS" else "="} ? END
        |     )
        """.trimMargin(), 3) {
          // Both positions are always bound, even though the CASE uses only one of them for a
          // given row.
          bindLong(0, epubBookmarksSqlEntityAdapter.contentIdAdapter.encode(contentId))
          bindString(1,
              tagPosition?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.encode(it) })
          bindString(2,
              rootPosition?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.encode(it) })
        }
    // Listeners are notified the same way as for the fixed-text writes.
    notifyQueries(1354296212) { emit ->
      emit("epubBookmarksSqlEntity")
    }
  }

  /**
   * Finds the target row by contentId, text and the old timestamp, and writes new position,
   * chapter, timestamp and state. It also sets isSync to 0 so the row counts as unsynced again. If
   * no row matches, nothing changes and no error is raised.
   */
  public fun updateBookmark(
    newTimeStamp: Long,
    newModificationState: ModificationStateEntity,
    newTagPosition: EpubTagPositionModelEntity?,
    newRootPosition: EpubRootPositionModelEntity?,
    newChapterName: String,
    contentId: Int,
    text: String,
    oldTimeStamp: Long,
  ) {
    // UPDATE OR REPLACE removes a row that the new values would clash with on a uniqueness
    // constraint, instead of aborting.
    driver.execute(-17522510, """
        |UPDATE OR REPLACE epubBookmarksSqlEntity
        |SET
        |    updateTimeStamp = ?,
        |    modificationState = ?,
        |    isSync = 0,
        |    tagPosition = ?,
        |    rootPosition = ?,
        |    chapterName = ?
        |WHERE contentId = ? AND text = ? AND updateTimeStamp = ?
        """.trimMargin(), 8) {
          // Placeholders are bound in text order: the five SET values first, then the three WHERE
          // values.
          bindLong(0, newTimeStamp)
          bindString(1,
              epubBookmarksSqlEntityAdapter.modificationStateAdapter.encode(newModificationState))
          bindString(2,
              newTagPosition?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.encode(it) })
          bindString(3,
              newRootPosition?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.encode(it) })
          bindString(4, newChapterName)
          bindLong(5, epubBookmarksSqlEntityAdapter.contentIdAdapter.encode(contentId))
          bindString(6, text)
          bindLong(7, oldTimeStamp)
        }
    notifyQueries(-17522510) { emit ->
      emit("epubBookmarksSqlEntity")
    }
  }

  /**
   * Keeps the lookup arguments so execute can rebuild the IS or = operators each time the query
   * runs or re-runs.
   */
  private inner class FindBookmarkEntityQuery<out T : Any>(
    public val contentId: Int,
    public val tagPosition: EpubTagPositionModelEntity?,
    public val rootPosition: EpubRootPositionModelEntity?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listening on the table key means any write in this class that notifies the table makes this
     * query re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("epubBookmarksSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("epubBookmarksSqlEntity", listener = listener)
    }

    /**
     * LIMIT 1 returns at most one row. When several rows match, SQLite picks which one comes back.
     * The SQL varies with nullness, so the identifier is null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT * FROM epubBookmarksSqlEntity
    |WHERE
    |    contentId = ? AND
    |    (
    |        CASE WHEN tagPosition IS NOT NULL THEN tagPosition ${if (tagPosition == null) "IS" else
            "="} ?
    |        ELSE rootPosition ${if (rootPosition == null) "IS" else "="} ? END
    |     )
    |LIMIT 1
    """.trimMargin(), mapper, 3) {
          bindLong(0, epubBookmarksSqlEntityAdapter.contentIdAdapter.encode(contentId))
          bindString(1,
              tagPosition?.let { epubBookmarksSqlEntityAdapter.tagPositionAdapter.encode(it) })
          bindString(2,
              rootPosition?.let { epubBookmarksSqlEntityAdapter.rootPositionAdapter.encode(it) })
        }

    override fun toString(): String = "bookmarkEntity.sq:findBookmarkEntity"
  }

  /**
   * Holds the content id for a query whose listeners are registered under the same table key as
   * the other reads.
   */
  private inner class GetBookmarksForContentQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("epubBookmarksSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("epubBookmarksSqlEntity", listener = listener)
    }

    /**
     * The SQL text is fixed, so a constant identifier is passed along with it.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-675343702,
        """SELECT * FROM epubBookmarksSqlEntity WHERE contentId = ?""", mapper, 1) {
      bindLong(0, epubBookmarksSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }

    override fun toString(): String = "bookmarkEntity.sq:getBookmarksForContent"
  }
}
