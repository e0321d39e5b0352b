/*
 * Stores and reads per-user reading and listening positions for EPUB, PDF and audio content, plus
 * podcast episode ordering, in SQLite through SQLDelight. Each read method builds a private Query
 * subclass that binds its arguments, runs one SELECT on the driver and turns each cursor row into
 * a value through a mapper. The overload without a mapper builds the matching entity. Each save
 * runs an INSERT OR REPLACE and then calls notifyQueries with the table name, so listeners
 * registered on that table can read again. Column adapters convert between the Kotlin field types
 * and the Long, Double or String values the driver binds and reads.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity
import ru.telvolin.books.octopus.storage.migrations.AudioPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastPositionSqlEntity

/**
 * Extends TransacterImpl so that deleteAll can group its statements in transaction and so that
 * notifyQueries reaches listeners added through driver. The four adapters hold the per-column
 * converters used on both the write and the read path. The same adapter is used in both
 * directions, which lets values round-trip.
 */
public class PositionEntityQueries(
  driver: SqlDriver,
  private val epubPositionSqlEntityAdapter: EpubPositionSqlEntity.Adapter,
  private val pdfPositionSqlEntityAdapter: PdfPositionSqlEntity.Adapter,
  private val audioPositionSqlEntityAdapter: AudioPositionSqlEntity.Adapter,
  private val podcastPositionSqlEntityAdapter: PodcastPositionSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position, so under SELECT * the mapper argument order follows the table's
   * column order: 0 userId, 1 contentId, 2 readProgress, 3 tagPosition, 4 rootPosition, 5
   * updateTime, 6 isFull. Each !! throws if its column comes back NULL. tagPosition and
   * rootPosition are the only nullable ones, and they map to null without calling their adapter.
   * No SQL runs until the caller executes the returned Query.
   */
  public fun <T : Any> getEpubPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean,
    mapper: (
      userId: String,
      contentId: Int,
      readProgress: Float,
      tagPosition: EpubTagPositionModelEntity?,
      rootPosition: EpubRootPositionModelEntity?,
      updateTime: Long,
      isFull: Boolean,
    ) -> T,
  ): Query<T> = GetEpubPositionQuery(userId, contentId, isFull) { cursor ->
    mapper(
      cursor.getString(0)!!,
      epubPositionSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      epubPositionSqlEntityAdapter.readProgressAdapter.decode(cursor.getDouble(2)!!),
      cursor.getString(3)?.let { epubPositionSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(4)?.let { epubPositionSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!
    )
  }

  /**
   * Passes a mapper that builds EpubPositionSqlEntity field for field, in the same order the
   * cursor is read.
   */
  public fun getEpubPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean,
  ): Query<EpubPositionSqlEntity> = getEpubPosition(userId, contentId, isFull) { userId_,
      contentId_, readProgress, tagPosition, rootPosition, updateTime, isFull_ ->
    EpubPositionSqlEntity(
      userId_,
      contentId_,
      readProgress,
      tagPosition,
      rootPosition,
      updateTime,
      isFull_
    )
  }

  /**
   * Follows the getEpubPosition pattern with columns 0 userId, 1 contentId, 2 readProgress, 3
   * page, 4 updateTime, 5 isFull. Every column is required, so any NULL throws. page is read as a
   * Long and decoded to Int by pageAdapter.
   */
  public fun <T : Any> getPdfPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean,
    mapper: (
      userId: String,
      contentId: Int,
      readProgress: Float,
      page: Int,
      updateTime: Long,
      isFull: Boolean,
    ) -> T,
  ): Query<T> = GetPdfPositionQuery(userId, contentId, isFull) { cursor ->
    mapper(
      cursor.getString(0)!!,
      pdfPositionSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      pdfPositionSqlEntityAdapter.readProgressAdapter.decode(cursor.getDouble(2)!!),
      pdfPositionSqlEntityAdapter.pageAdapter.decode(cursor.getLong(3)!!),
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!
    )
  }

  public fun getPdfPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean,
  ): Query<PdfPositionSqlEntity> = getPdfPosition(userId, contentId, isFull) { userId_, contentId_,
      readProgress, page, updateTime, isFull_ ->
    PdfPositionSqlEntity(
      userId_,
      contentId_,
      readProgress,
      page,
      updateTime,
      isFull_
    )
  }

  /**
   * Audio rows use columns 0 userId, 1 contentId, 2 fileId, 3 offset, 4 updateTime, 5 isFull.
   * getAudioPositions and the first six columns of getAudioPositionByPodcast read the same layout.
   */
  public fun <T : Any> getAudioPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean,
    mapper: (
      userId: String,
      contentId: Int,
      fileId: Int,
      offset: Int,
      updateTime: Long,
      isFull: Boolean,
    ) -> T,
  ): Query<T> = GetAudioPositionQuery(userId, contentId, isFull) { cursor ->
    mapper(
      cursor.getString(0)!!,
      audioPositionSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      audioPositionSqlEntityAdapter.fileIdAdapter.decode(cursor.getLong(2)!!),
      audioPositionSqlEntityAdapter.offsetAdapter.decode(cursor.getLong(3)!!),
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!
    )
  }

  public fun getAudioPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean,
  ): Query<AudioPositionSqlEntity> = getAudioPosition(userId, contentId, isFull) { userId_,
      contentId_, fileId, offset, updateTime, isFull_ ->
    AudioPositionSqlEntity(
      userId_,
      contentId_,
      fileId,
      offset,
      updateTime,
      isFull_
    )
  }

  /**
   * Columns 0 to 5 come from the audio table and 6 to 8 from the podcast table, because the SQL
   * selects audio.* before podcasts.*. Changing that order, or either table's columns, shifts
   * every index below. The contentId passed to the mapper is the audio row's, which equals the
   * podcast row's episodeId by the join condition.
   */
  public fun <T : Any> getAudioPositionByPodcast(
    userId: String,
    isFull: Boolean,
    podcastId: Int,
    mapper: (
      userId: String,
      contentId: Int,
      fileId: Int,
      offset: Int,
      updateTime: Long,
      isFull: Boolean,
      podcastId: Int,
      episodeId: Int,
      numberInParent: Int,
    ) -> T,
  ): Query<T> = GetAudioPositionByPodcastQuery(userId, isFull, podcastId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      audioPositionSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      audioPositionSqlEntityAdapter.fileIdAdapter.decode(cursor.getLong(2)!!),
      audioPositionSqlEntityAdapter.offsetAdapter.decode(cursor.getLong(3)!!),
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      podcastPositionSqlEntityAdapter.podcastIdAdapter.decode(cursor.getLong(6)!!),
      podcastPositionSqlEntityAdapter.episodeIdAdapter.decode(cursor.getLong(7)!!),
      podcastPositionSqlEntityAdapter.numberInParentAdapter.decode(cursor.getLong(8)!!)
    )
  }

  /**
   * Builds a GetAudioPositionByPodcast row because each result carries both audio and podcast
   * fields.
   */
  public fun getAudioPositionByPodcast(
    userId: String,
    isFull: Boolean,
    podcastId: Int,
  ): Query<GetAudioPositionByPodcast> = getAudioPositionByPodcast(userId, isFull, podcastId) {
      userId_, contentId, fileId, offset, updateTime, isFull_, podcastId_, episodeId, numberInParent
    ->
    GetAudioPositionByPodcast(
      userId_,
      contentId,
      fileId,
      offset,
      updateTime,
      isFull_,
      podcastId_,
      episodeId,
      numberInParent
    )
  }

  /**
   * Filters only by userId, so it returns every audio position of that user, full and not full,
   * across all content.
   */
  public fun <T : Any> getAudioPositions(userId: String, mapper: (
    userId: String,
    contentId: Int,
    fileId: Int,
    offset: Int,
    updateTime: Long,
    isFull: Boolean,
  ) -> T): Query<T> = GetAudioPositionsQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      audioPositionSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      audioPositionSqlEntityAdapter.fileIdAdapter.decode(cursor.getLong(2)!!),
      audioPositionSqlEntityAdapter.offsetAdapter.decode(cursor.getLong(3)!!),
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!
    )
  }

  public fun getAudioPositions(userId: String): Query<AudioPositionSqlEntity> =
      getAudioPositions(userId) { userId_, contentId, fileId, offset, updateTime, isFull ->
    AudioPositionSqlEntity(
      userId_,
      contentId,
      fileId,
      offset,
      updateTime,
      isFull
    )
  }

  /**
   * As read here, podcast rows hold podcastId, episodeId and numberInParent with no userId. The
   * result is therefore every stored episode row of the podcast, whoever listened.
   */
  public fun <T : Any> getPodcastPosition(podcastId: Int, mapper: (
    podcastId: Int,
    episodeId: Int,
    numberInParent: Int,
  ) -> T): Query<T> = GetPodcastPositionQuery(podcastId) { cursor ->
    mapper(
      podcastPositionSqlEntityAdapter.podcastIdAdapter.decode(cursor.getLong(0)!!),
      podcastPositionSqlEntityAdapter.episodeIdAdapter.decode(cursor.getLong(1)!!),
      podcastPositionSqlEntityAdapter.numberInParentAdapter.decode(cursor.getLong(2)!!)
    )
  }

  public fun getPodcastPosition(podcastId: Int): Query<PodcastPositionSqlEntity> =
      getPodcastPosition(podcastId) { podcastId_, episodeId, numberInParent ->
    PodcastPositionSqlEntity(
      podcastId_,
      episodeId,
      numberInParent
    )
  }

  /**
   * Binds the seven values with zero-based indices in the same order as the VALUES list. In
   * SQLite, INSERT OR REPLACE first deletes any existing row the new one would clash with on a
   * uniqueness constraint and then inserts. A save therefore overwrites rather than failing on
   * such a conflict.
   */
  public fun saveEpubPosition(epubPositionSqlEntity: EpubPositionSqlEntity): Unit {
    driver.execute(-1984291612,
        """INSERT OR REPLACE INTO epubPositionSqlEntity (userId, contentId, readProgress, tagPosition, rootPosition, updateTime, isFull) VALUES (?, ?, ?, ?, ?, ?, ?)""",
        7) {
          bindString(0, epubPositionSqlEntity.userId)
          bindLong(1,
              epubPositionSqlEntityAdapter.contentIdAdapter.encode(epubPositionSqlEntity.contentId))
          bindDouble(2,
              epubPositionSqlEntityAdapter.readProgressAdapter.encode(epubPositionSqlEntity.readProgress))
          // A null tagPosition skips the adapter and binds NULL, which getEpubPosition reads back
          // as null. rootPosition below follows the same rule.
          bindString(3,
              epubPositionSqlEntity.tagPosition?.let { epubPositionSqlEntityAdapter.tagPositionAdapter.encode(it) })
          bindString(4,
              epubPositionSqlEntity.rootPosition?.let { epubPositionSqlEntityAdapter.rootPositionAdapter.encode(it) })
          bindLong(5, epubPositionSqlEntity.updateTime)
          bindBoolean(6, epubPositionSqlEntity.isFull)
        }
    // Runs only after the write has gone through, so listeners on epubPositionSqlEntity see the
    // new row when they read again. Without this call, live epub queries would keep showing the
    // old data.
    notifyQueries(-1984291612) { emit ->
      emit("epubPositionSqlEntity")
    }
  }

  /**
   * Performs the same upsert as saveEpubPosition over six columns. page is stored through
   * pageAdapter in the Long form that getPdfPosition decodes.
   */
  public fun savePdfPosition(pdfPositionSqlEntity: PdfPositionSqlEntity): Unit {
    driver.execute(2007806136,
        """INSERT OR REPLACE INTO pdfPositionSqlEntity (userId, contentId, readProgress, page, updateTime, isFull) VALUES (?, ?, ?, ?, ?, ?)""",
        6) {
          bindString(0, pdfPositionSqlEntity.userId)
          bindLong(1, pdfPositionSqlEntityAdapter.contentIdAdapter.encode(pdfPositionSqlEntity.contentId))
          bindDouble(2,
              pdfPositionSqlEntityAdapter.readProgressAdapter.encode(pdfPositionSqlEntity.readProgress))
          bindLong(3, pdfPositionSqlEntityAdapter.pageAdapter.encode(pdfPositionSqlEntity.page))
          bindLong(4, pdfPositionSqlEntity.updateTime)
          bindBoolean(5, pdfPositionSqlEntity.isFull)
        }
    notifyQueries(2007806136) { emit ->
      emit("pdfPositionSqlEntity")
    }
  }

  /**
   * Upserts one audio position. fileId and offset are Int fields stored as Long through their
   * adapters.
   */
  public fun saveAudioPosition(audioPositionSqlEntity: AudioPositionSqlEntity): Unit {
    driver.execute(-2119283620,
        """INSERT OR REPLACE INTO audioPositionSqlEntity (userId, contentId, fileId, offset, updateTime, isFull) VALUES (?, ?, ?, ?, ?, ?)""",
        6) {
          bindString(0, audioPositionSqlEntity.userId)
          bindLong(1,
              audioPositionSqlEntityAdapter.contentIdAdapter.encode(audioPositionSqlEntity.contentId))
          bindLong(2, audioPositionSqlEntityAdapter.fileIdAdapter.encode(audioPositionSqlEntity.fileId))
          bindLong(3, audioPositionSqlEntityAdapter.offsetAdapter.encode(audioPositionSqlEntity.offset))
          bindLong(4, audioPositionSqlEntity.updateTime)
          bindBoolean(5, audioPositionSqlEntity.isFull)
        }
    // Besides GetAudioPositionQuery and GetAudioPositionsQuery, this notification also reaches
    // GetAudioPositionByPodcastQuery, which listens on both the audio and podcast tables.
    notifyQueries(-2119283620) { emit ->
      emit("audioPositionSqlEntity")
    }
  }

  /**
   * Writes the podcast-to-episode link with no userId. getAudioPositionByPodcast later joins this
   * row with a given user's audio rows.
   */
  public fun savePodcastPosition(podcastPositionSqlEntity: PodcastPositionSqlEntity): Unit {
    driver.execute(-929838518,
        """INSERT OR REPLACE INTO podcastPositionSqlEntity (podcastId, episodeId, numberInParent) VALUES (?, ?, ?)""",
        3) {
          bindLong(0, podcastPositionSqlEntityAdapter.podcastIdAdapter.encode(podcastPositionSqlEntity.podcastId))
          bindLong(1,
              podcastPositionSqlEntityAdapter.episodeIdAdapter.encode(podcastPositionSqlEntity.episodeId))
          bindLong(2,
              podcastPositionSqlEntityAdapter.numberInParentAdapter.encode(podcastPositionSqlEntity.numberInParent))
        }
    notifyQueries(-929838518) { emit ->
      emit("podcastPositionSqlEntity")
    }
  }

  /**
   * Clears only the podcast and audio tables; EPUB and PDF positions are left in place.
   */
  public fun deleteAll(): Unit {
    // Runs both deletes in one transaction, so a failure in the second rolls back the first and
    // neither table is left half-cleared.
    transaction {
      driver.execute(-1382401695, """DELETE FROM podcastPositionSqlEntity""", 0)
      driver.execute(-1382401694, """DELETE FROM audioPositionSqlEntity""", 0)
    }
    // Notifies only after the transaction block has returned, once both deletes are done. It names
    // both tables, so every query listening on either one is told about the change, including the
    // joined podcast query.
    notifyQueries(816437680) { emit ->
      emit("audioPositionSqlEntity")
      emit("podcastPositionSqlEntity")
    }
  }

  /**
   * Holds the bound arguments so that execute can rerun the same SELECT whenever listeners ask for
   * fresh data. The mapper passed to Query turns each row into T.
   */
  private inner class GetEpubPositionQuery<out T : Any>(
    public val userId: String,
    public val contentId: Int,
    public val isFull: Boolean,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the epub table only, the one table that saveEpubPosition notifies.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubPositionSqlEntity", listener = listener)
    }

    /**
     * Filters by all three arguments, so a position saved with isFull true is not found when
     * asking with isFull false, and the reverse. contentId is encoded with the same adapter used
     * on save, so the bound value compares equal to the stored one.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2047165041,
        """SELECT * FROM epubPositionSqlEntity WHERE userId = ? AND contentId = ? AND isFull = ?""",
        mapper, 3) {
      bindString(0, userId)
      bindLong(1, epubPositionSqlEntityAdapter.contentIdAdapter.encode(contentId))
      bindBoolean(2, isFull)
    }

    override fun toString(): String = "positionEntity.sq:getEpubPosition"
  }

  /**
   * Mirrors GetEpubPositionQuery for the pdf table, with the same three filters and the same
   * listener scheme.
   */
  private inner class GetPdfPositionQuery<out T : Any>(
    public val userId: String,
    public val contentId: Int,
    public val isFull: Boolean,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("pdfPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("pdfPositionSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(198190475,
        """SELECT * FROM pdfPositionSqlEntity WHERE userId = ? AND contentId = ? AND isFull = ?""",
        mapper, 3) {
      bindString(0, userId)
      bindLong(1, pdfPositionSqlEntityAdapter.contentIdAdapter.encode(contentId))
      bindBoolean(2, isFull)
    }

    override fun toString(): String = "positionEntity.sq:getPdfPosition"
  }

  /**
   * Mirrors GetEpubPositionQuery for the audio table; its listener also hears the notifications
   * from saveAudioPosition and deleteAll.
   */
  private inner class GetAudioPositionQuery<out T : Any>(
    public val userId: String,
    public val contentId: Int,
    public val isFull: Boolean,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("audioPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("audioPositionSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1698178961,
        """SELECT * FROM audioPositionSqlEntity WHERE userId = ? AND contentId = ? AND isFull = ?""",
        mapper, 3) {
      bindString(0, userId)
      bindLong(1, audioPositionSqlEntityAdapter.contentIdAdapter.encode(contentId))
      bindBoolean(2, isFull)
    }

    override fun toString(): String = "positionEntity.sq:getAudioPosition"
  }

  private inner class GetAudioPositionByPodcastQuery<out T : Any>(
    public val userId: String,
    public val isFull: Boolean,
    public val podcastId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on both tables because the join result changes when either an audio position or a
     * podcast episode row is saved or deleted.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("audioPositionSqlEntity", "podcastPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("audioPositionSqlEntity", "podcastPositionSqlEntity", listener =
          listener)
    }

    /**
     * Returns one row per podcast episode that has an audio position for the given user and
     * isFull; the INNER JOIN drops episodes with no such row. Example: podcast rows (7, 10, 1) and
     * (7, 11, 2) plus a single audio row for contentId 10, user u, isFull false. Calling with (u,
     * false, 7) gives one row, for episode 10. userId and isFull bind as parameters 0 and 1 and
     * podcastId as 2, matching the placeholder order in the text.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(377627390,
        """
        |SELECT audio.*, podcasts.*
        |FROM podcastPositionSqlEntity AS podcasts
        |INNER JOIN audioPositionSqlEntity AS audio ON podcasts.episodeId = audio.contentId AND userId = ? AND isFull = ?
        |WHERE podcasts.podcastId = ?
        """.trimMargin(), mapper, 3) {
      bindString(0, userId)
      bindBoolean(1, isFull)
      bindLong(2, podcastPositionSqlEntityAdapter.podcastIdAdapter.encode(podcastId))
    }

    override fun toString(): String = "positionEntity.sq:getAudioPositionByPodcast"
  }

  /**
   * Keeps only userId, the single bound parameter of its SELECT, and listens on the audio table.
   */
  private inner class GetAudioPositionsQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("audioPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("audioPositionSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1103940124,
        """SELECT * FROM audioPositionSqlEntity WHERE userId = ?""", mapper, 1) {
      bindString(0, userId)
    }

    override fun toString(): String = "positionEntity.sq:getAudioPositions"
  }

  private inner class GetPodcastPositionQuery<out T : Any>(
    public val podcastId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("podcastPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("podcastPositionSqlEntity", listener = listener)
    }

    /**
     * Binds podcastId through the same adapter that savePodcastPosition uses, so the encoded
     * values compare equal.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(24812957,
        """SELECT * FROM podcastPositionSqlEntity WHERE podcastId = ?""", mapper, 1) {
      bindLong(0, podcastPositionSqlEntityAdapter.podcastIdAdapter.encode(podcastId))
    }

    override fun toString(): String = "positionEntity.sq:getPodcastPosition"
  }
}
