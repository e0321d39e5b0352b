/*
 * Reads and writes rows of the offlineContentSqlEntity table through a SQLDelight SqlDriver,
 * converting each column between its stored SQL form and Kotlin types with the adapters passed to
 * the constructor. Every read method returns a lazy Query. Queries without parameters come from
 * the Query factory, while parameterized ones are private inner classes that keep their arguments,
 * bind them in execute and register listeners on the tables they read. Each of the five write
 * methods runs one statement through the driver and then calls notifyQueries with the
 * offlineContentSqlEntity table name, so listeners on that table are told to re-run. The two
 * episode queries join the table to itself to fetch a row's parent and join
 * podcastEpisodeLinksSqlEntity for file details, widening each row from 20 to 29 columns.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastEpisodeLinksSqlEntity

/**
 * Extending TransacterImpl lets callers wrap several of these calls in one transaction and gives
 * the write methods notifyQueries. The driver passed in is the one every statement and listener
 * registration goes through. Every adapted column crosses the two adapters in both directions, so
 * they must match the stored formats.
 */
class OfflineContentEntityQueries(
    driver: SqlDriver,
    private val offlineContentSqlEntityAdapter: OfflineContentSqlEntity.Adapter,
    private val podcastEpisodeLinksSqlEntityAdapter: PodcastEpisodeLinksSqlEntity.Adapter,
) : TransacterImpl(driver) {
    /**
     * Columns are read by position, so the order 0-19 must match the table's column order behind
     * SELECT *. Reordering or inserting a column shifts every index. Non-null columns use !!, so a
     * stored NULL there throws a NullPointerException. Columns 14-19 may be NULL (only episodes
     * have a publishing time); 14-17 skip their adapter when NULL and pass null to the mapper.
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
    ) -> T): Query<T> = Query(148359134, arrayOf("offlineContentSqlEntity"), driver, "offlineContentEntity.sq",
            "getAll", "SELECT * FROM offlineContentSqlEntity", { cursor ->
      mapper(
        offlineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
        cursor.getString(1)!!,
        offlineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)!!,
        offlineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
        offlineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
        cursor.getString(6)!!,
        offlineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
        cursor.getString(8)!!,
        cursor.getString(9)!!,
        cursor.getString(10)!!,
        cursor.getString(11)!!,
        cursor.getString(12)!!,
        cursor.getLong(13)!!,
        cursor.getLong(14)?.let { offlineContentSqlEntityAdapter.durationAdapter.decode(it) },
        cursor.getLong(15)?.let { offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
        cursor.getLong(16)?.let { offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
        cursor.getLong(17)?.let { offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
        cursor.getLong(18),
        cursor.getString(19)
      )
    })

    /**
     * Default mapper for getAll: it passes the twenty decoded values straight into
     * OfflineContentSqlEntity by position, so the argument order here must follow the lambda's
     * parameter order.
     */
    public fun getAll(): Query<OfflineContentSqlEntity> = getAll { id, title, contentType, fileType, catalogId,
        stars, annotationStr, authors, imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large,
        imageUrl_extraLarge, updateTime, duration, writtenYear, parentId, numberInParent, publishedTimestamp,
        publishedDateTimeUtc ->
      OfflineContentSqlEntity(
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
     * Decodes columns by the same positions as getAll, but wraps the work in a GetByIdQuery that
     * binds id as the WHERE parameter on every execution. The mapper runs once per matching row,
     * so callers pick one, one-or-null or list when executing the Query.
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
        offlineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
        cursor.getString(1)!!,
        offlineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)!!,
        offlineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
        offlineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
        cursor.getString(6)!!,
        offlineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
        cursor.getString(8)!!,
        cursor.getString(9)!!,
        cursor.getString(10)!!,
        cursor.getString(11)!!,
        cursor.getString(12)!!,
        cursor.getLong(13)!!,
        cursor.getLong(14)?.let { offlineContentSqlEntityAdapter.durationAdapter.decode(it) },
        cursor.getLong(15)?.let { offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
        cursor.getLong(16)?.let { offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
        cursor.getLong(17)?.let { offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
        cursor.getLong(18),
        cursor.getString(19)
      )
    }

    /**
     * The lambda parameter is named id_ because id is already the outer parameter. id_ holds the
     * row's decoded id column, while the outer id only filtered the rows.
     */
    public fun getById(id: Int): Query<OfflineContentSqlEntity> = getById(id) { id_, title, contentType, fileType,
        catalogId, stars, annotationStr, authors, imageUrl_extraSmall, imageUrl_small, imageUrl_middle,
        imageUrl_large, imageUrl_extraLarge, updateTime, duration, writtenYear, parentId, numberInParent,
        publishedTimestamp, publishedDateTimeUtc ->
      OfflineContentSqlEntity(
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
     * SELECT EXISTS always yields exactly one row holding 0 or 1, so column 0 is never NULL here.
     * For example, an id with no stored row gives false rather than an empty result.
     */
    public fun isOfflineContentExist(id: Int): Query<Boolean> = IsOfflineContentExistQuery(id) { cursor ->
      cursor.getBoolean(0)!!
    }

    /**
     * COUNT(*) always returns one row, so an empty table gives 0 rather than no rows. With no
     * parameters, the Query factory is enough, and it listens only on offlineContentSqlEntity.
     */
    public fun getTotalCount(): Query<Long> = Query(-1423600818, arrayOf("offlineContentSqlEntity"), driver,
        "offlineContentEntity.sq", "getTotalCount", "SELECT COUNT(*) FROM offlineContentSqlEntity",
        { cursor ->
      cursor.getLong(0)!!
    })

    /**
     * Counts rows whose stored contentType text equals contentTypeAdapter's encoding of the
     * argument, which is the same encoding addOfflineContent writes. A type with no rows gives 0.
     */
    public fun getTotalCountByContentType(contentType: ContentTypeEntity): Query<Long> =
        GetTotalCountByContentTypeQuery(contentType) { cursor ->
      cursor.getLong(0)!!
    }

    /**
     * Reads 29 columns: 0-19 are the episode's own row from Q.*, 20-22 are fileId, fileSize and
     * seconds from the link table, and 23-28 are the parent's title and five image URLs. Unlike
     * getAll, columns 18 and 19 are read with !!, so an episode row with a NULL publishing time
     * throws NullPointerException here.
     */
    public fun <T : Any> getEpisodesByPodcastId(podcastId: Int?, mapper: (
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
        publishedTimestamp: Long,
        publishedDateTimeUtc: String,
        fileId: String,
        fileSize: Long,
        seconds: Int?,
        parentTitle: String?,
        parentImageUrlExtraSmall: String?,
        parentImageUrlSmall: String?,
        parentImageUrlMiddle: String?,
        parentImageUrlLarge: String?,
        parentImageUrlExtraLarge: String?,
    ) -> T): Query<T> = GetEpisodesByPodcastIdQuery(podcastId) { cursor ->
      mapper(
        offlineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
        cursor.getString(1)!!,
        offlineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)!!,
        offlineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
        offlineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
        cursor.getString(6)!!,
        offlineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
        cursor.getString(8)!!,
        cursor.getString(9)!!,
        cursor.getString(10)!!,
        cursor.getString(11)!!,
        cursor.getString(12)!!,
        cursor.getLong(13)!!,
        cursor.getLong(14)?.let { offlineContentSqlEntityAdapter.durationAdapter.decode(it) },
        cursor.getLong(15)?.let { offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
        cursor.getLong(16)?.let { offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
        cursor.getLong(17)?.let { offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
        cursor.getLong(18)!!,
        cursor.getString(19)!!,
        cursor.getString(20)!!,
        cursor.getLong(21)!!,
        cursor.getLong(22)?.let { podcastEpisodeLinksSqlEntityAdapter.secondsAdapter.decode(it) },
        cursor.getString(23),
        cursor.getString(24),
        cursor.getString(25),
        cursor.getString(26),
        cursor.getString(27),
        cursor.getString(28)
      )
    }

    /**
     * Default mapper: fileId goes through toInt, which throws NumberFormatException unless the
     * text is a decimal integer ("123" becomes 123, "12a" throws). Absent values get defaults: a
     * NULL seconds becomes 0, and a NULL parent title or image URL becomes the empty string.
     */
    public fun getEpisodesByPodcastId(podcastId: Int?): Query<GetEpisodesByPodcastId> =
        getEpisodesByPodcastId(podcastId) { id, title, contentType, fileType, catalogId, stars, annotationStr, authors,
        imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, updateTime,
        duration, writtenYear, parentId, numberInParent, publishedTimestamp, publishedDateTimeUtc, fileId, fileSize,
        seconds, parentTitle, parentImageUrlExtraSmall, parentImageUrlSmall, parentImageUrlMiddle, parentImageUrlLarge,
        parentImageUrlExtraLarge ->
      GetEpisodesByPodcastId(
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
        publishedDateTimeUtc,
        fileId.toInt(),
        fileSize,
        seconds ?: 0,
        parentTitle.orEmpty(),
        parentImageUrlExtraSmall.orEmpty(),
        parentImageUrlSmall.orEmpty(),
        parentImageUrlMiddle.orEmpty(),
        parentImageUrlLarge.orEmpty(),
        parentImageUrlExtraLarge.orEmpty()
      )
    }

    /**
     * Decodes the same 29 columns in the same order as getEpisodesByPodcastId, because both SQL
     * statements share one select list and differ only in the WHERE clause. A change to one select
     * list must be mirrored in both mappers.
     */
    public fun <T : Any> getFullPodcastEpisodeById(id: Int, mapper: (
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
        publishedTimestamp: Long,
        publishedDateTimeUtc: String,
        fileId: String,
        fileSize: Long,
        seconds: Int?,
        parentTitle: String?,
        parentImageUrlExtraSmall: String?,
        parentImageUrlSmall: String?,
        parentImageUrlMiddle: String?,
        parentImageUrlLarge: String?,
        parentImageUrlExtraLarge: String?,
    ) -> T): Query<T> = GetFullPodcastEpisodeByIdQuery(id) { cursor ->
      mapper(
        offlineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
        cursor.getString(1)!!,
        offlineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)!!,
        offlineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
        offlineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
        cursor.getString(6)!!,
        offlineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
        cursor.getString(8)!!,
        cursor.getString(9)!!,
        cursor.getString(10)!!,
        cursor.getString(11)!!,
        cursor.getString(12)!!,
        cursor.getLong(13)!!,
        cursor.getLong(14)?.let { offlineContentSqlEntityAdapter.durationAdapter.decode(it) },
        cursor.getLong(15)?.let { offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
        cursor.getLong(16)?.let { offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
        cursor.getLong(17)?.let { offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
        cursor.getLong(18)!!,
        cursor.getString(19)!!,
        cursor.getString(20)!!,
        cursor.getLong(21)!!,
        cursor.getLong(22)?.let { podcastEpisodeLinksSqlEntityAdapter.secondsAdapter.decode(it) },
        cursor.getString(23),
        cursor.getString(24),
        cursor.getString(25),
        cursor.getString(26),
        cursor.getString(27),
        cursor.getString(28)
      )
    }

    /**
     * Builds GetFullPodcastEpisodeById with the same conversions as the episode list: fileId
     * through toInt, seconds defaulting to 0 and parent fields defaulting to empty strings. An id
     * with no link row or no parent row yields no result, because both joins act as inner joins.
     */
    public fun getFullPodcastEpisodeById(id: Int): Query<GetFullPodcastEpisodeById> =
        getFullPodcastEpisodeById(id) { id_, title, contentType, fileType, catalogId, stars, annotationStr, authors,
        imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, updateTime,
        duration, writtenYear, parentId, numberInParent, publishedTimestamp, publishedDateTimeUtc, fileId, fileSize,
        seconds, parentTitle, parentImageUrlExtraSmall, parentImageUrlSmall, parentImageUrlMiddle, parentImageUrlLarge,
        parentImageUrlExtraLarge ->
      GetFullPodcastEpisodeById(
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
        publishedDateTimeUtc,
        fileId.toInt(),
        fileSize,
        seconds ?: 0,
        parentTitle.orEmpty(),
        parentImageUrlExtraSmall.orEmpty(),
        parentImageUrlSmall.orEmpty(),
        parentImageUrlMiddle.orEmpty(),
        parentImageUrlLarge.orEmpty(),
        parentImageUrlExtraLarge.orEmpty()
      )
    }

    /**
     * Writes all twenty columns in one statement. With INSERT OR REPLACE, a new row that collides
     * with a uniqueness constraint makes SQLite delete the existing row and insert this one, so
     * saving an entity again overwrites every column instead of failing.
     */
    public fun addOfflineContent(offlineContentSqlEntity: OfflineContentSqlEntity): Unit {
      // The trailing 20 is the number of bind parameters. It must equal the count of ?
      // placeholders and of bind calls below.
      driver.execute(533564612,
          "INSERT OR REPLACE INTO offlineContentSqlEntity (id, title, contentType, fileType, catalogId, stars, annotationStr, authors, imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, updateTime, duration, writtenYear, parentId, numberInParent, publishedTimestamp, publishedDateTimeUtc) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
          20) {
        // Bind indexes are zero-based and follow the column list of the INSERT, from index 0 for
        // id to index 19 for publishedDateTimeUtc. Reordering that list means renumbering every
        // bind.
        bindLong(0, offlineContentSqlEntityAdapter.idAdapter.encode(offlineContentSqlEntity.id))
        bindString(1, offlineContentSqlEntity.title)
        bindString(2, offlineContentSqlEntityAdapter.contentTypeAdapter.encode(offlineContentSqlEntity.contentType))
        bindString(3, offlineContentSqlEntity.fileType)
        bindLong(4, offlineContentSqlEntityAdapter.catalogIdAdapter.encode(offlineContentSqlEntity.catalogId))
        // stars is stored as a Double through starsAdapter, and the reads decode it from getDouble
        // with the same adapter before it reaches the Float parameter.
        bindDouble(5, offlineContentSqlEntityAdapter.starsAdapter.encode(offlineContentSqlEntity.stars))
        bindString(6, offlineContentSqlEntity.annotationStr)
        // authors is stored as one string produced by authorsAdapter. Reads rebuild the
        // ListAuthorsEntity with that adapter's decode, so the stored text must be something
        // decode accepts.
        bindString(7, offlineContentSqlEntityAdapter.authorsAdapter.encode(offlineContentSqlEntity.authors))
        bindString(8, offlineContentSqlEntity.imageUrl_extraSmall)
        bindString(9, offlineContentSqlEntity.imageUrl_small)
        bindString(10, offlineContentSqlEntity.imageUrl_middle)
        bindString(11, offlineContentSqlEntity.imageUrl_large)
        bindString(12, offlineContentSqlEntity.imageUrl_extraLarge)
        // updateTime is bound as the raw Long with no adapter, and update() later rewrites only
        // this column.
        bindLong(13, offlineContentSqlEntity.updateTime)
        // For the optional columns 14-17, a null property binds SQL NULL and skips the adapter
        // entirely, matching the reads that skip decode when the column is NULL.
        bindLong(14, offlineContentSqlEntity.duration?.let { offlineContentSqlEntityAdapter.durationAdapter.encode(it).toLong() })
        bindLong(15, offlineContentSqlEntity.writtenYear?.let { offlineContentSqlEntityAdapter.writtenYearAdapter.encode(it).toLong() })
        bindLong(16, offlineContentSqlEntity.parentId?.let { offlineContentSqlEntityAdapter.parentIdAdapter.encode(it).toLong() })
        bindLong(17, offlineContentSqlEntity.numberInParent?.let {
            offlineContentSqlEntityAdapter.numberInParentAdapter.encode(it).toLong() })
        // Both published fields may be null here, but the episode queries read them with !!, so
        // rows that should appear as episodes need both set.
        bindLong(18, offlineContentSqlEntity.publishedTimestamp)
        bindString(19, offlineContentSqlEntity.publishedDateTimeUtc)
      }
      // Reuses the execute identifier and emits the table name, so every Query listening on
      // offlineContentSqlEntity, including both episode joins, is told to re-run. Inside a
      // transaction, TransacterImpl holds the notification until commit.
      notifyQueries(533564612) { emit ->
        emit("offlineContentSqlEntity")
      }
    }

    /**
     * Changes only updateTime for the given id. An id with no row updates nothing and raises no
     * error.
     */
    public fun update(updateTime: Long, id: Int): Unit {
      // Index 0 is the SET value and index 1 the WHERE id, in the order the ? marks appear in the
      // statement.
      driver.execute(558880316, "UPDATE offlineContentSqlEntity SET updateTime = ? WHERE id = ?", 2) {
        bindLong(0, updateTime)
        bindLong(1, offlineContentSqlEntityAdapter.idAdapter.encode(id))
      }
      notifyQueries(558880316) { emit ->
        emit("offlineContentSqlEntity")
      }
    }

    /**
     * Removes the row with this id, if any. Deleting a parent row also hides its episodes from the
     * episode queries, since those need C.id = Q.parentId to match.
     */
    public fun delete(id: Int): Unit {
      driver.execute(62268190, "DELETE FROM offlineContentSqlEntity WHERE id = ?", 1) {
        bindLong(0, offlineContentSqlEntityAdapter.idAdapter.encode(id))
      }
      // Fires even when no row matched, so observers may re-run without any change in their
      // results.
      notifyQueries(62268190) { emit ->
        emit("offlineContentSqlEntity")
      }
    }

    /**
     * Deletes every row whose stored type text equals contentTypeAdapter's encoding of the
     * argument, the same comparison getTotalCountByContentType counts with.
     */
    public fun deleteContentType(contentType: ContentTypeEntity): Unit {
      driver.execute(724523349, "DELETE FROM offlineContentSqlEntity WHERE contentType = ?", 1) {
        bindString(0, offlineContentSqlEntityAdapter.contentTypeAdapter.encode(contentType))
      }
      notifyQueries(724523349) { emit ->
        emit("offlineContentSqlEntity")
      }
    }

    /**
     * Empties the whole table; with no parameters, the bind count is 0 and no binder lambda is
     * passed.
     */
    public fun deleteAll(): Unit {
      driver.execute(-394157661, """DELETE FROM offlineContentSqlEntity""", 0)
      notifyQueries(-394157661) { emit ->
        emit("offlineContentSqlEntity")
      }
    }

    /**
     * Keeps id so every execution, including re-runs triggered by listeners, binds the same value.
     * Query applies the constructor's mapper to each cursor row.
     */
    private inner class GetByIdQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registering on the table name ties this query to notifyQueries calls that emit
         * offlineContentSqlEntity, which every write method in this class makes.
         */
        override fun addListener(listener: Listener) {
          driver.addListener("offlineContentSqlEntity", listener = listener)
        }

        /**
         * Must name the same table as addListener so the listener is really detached from the
         * driver.
         */
        override fun removeListener(listener: Listener) {
          driver.removeListener("offlineContentSqlEntity", listener = listener)
        }

        /**
         * Queries the driver on every execution rather than holding results, so each run sees the
         * table's current contents.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(304207157, """SELECT * FROM offlineContentSqlEntity WHERE id = ?""", mapper, 1) {
          // The Int id is encoded with idAdapter so it is compared in the column's stored Long
          // form.
          bindLong(0, offlineContentSqlEntityAdapter.idAdapter.encode(id))
        }

        /**
         * Labels the query by source file and name, the same pair getAll and getTotalCount pass to
         * the Query factory.
         */
        override fun toString(): String = "offlineContentEntity.sq:getById"
    }

    /**
     * Same shape as GetByIdQuery, but wraps the lookup in EXISTS, giving one boolean row instead
     * of the full row.
     */
    private inner class IsOfflineContentExistQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
          driver.addListener("offlineContentSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
          driver.removeListener("offlineContentSqlEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(431359012, """SELECT EXISTS(SELECT * FROM offlineContentSqlEntity WHERE id = ?)""",
                mapper, 1) {
          bindLong(0, offlineContentSqlEntityAdapter.idAdapter.encode(id))
        }

        override fun toString(): String = "offlineContentEntity.sq:isOfflineContentExist"
    }

    /**
     * Keeps the ContentTypeEntity itself, so contentTypeAdapter encodes it anew each time execute
     * binds it.
     */
    private inner class GetTotalCountByContentTypeQuery<out T : Any>(
        public val contentType: ContentTypeEntity,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
          driver.addListener("offlineContentSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
          driver.removeListener("offlineContentSqlEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-229929522, """SELECT COUNT(*) FROM offlineContentSqlEntity WHERE contentType = ?""",
                mapper, 1) {
          bindString(0, offlineContentSqlEntityAdapter.contentTypeAdapter.encode(contentType))
        }

        override fun toString(): String = "offlineContentEntity.sq:getTotalCountByContentType"
    }

    /**
     * Reads two tables, so it listens on both. A notification for either table makes observers
     * re-run the join.
     */
    private inner class GetEpisodesByPodcastIdQuery<out T : Any>(
        public val podcastId: Int?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
          driver.addListener("offlineContentSqlEntity", "podcastEpisodeLinksSqlEntity", listener = listener)
        }

        /**
         * Names the same two tables as addListener so the listener leaves both.
         */
        override fun removeListener(listener: Listener) {
          driver.removeListener("offlineContentSqlEntity", "podcastEpisodeLinksSqlEntity", listener = listener)
        }

        // The SQL depends on podcastId ("IS" for null), so the statement is not cached (null identifier).
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """
        |SELECT Q.*,
        |    B.fileId, B.fileSize, B.seconds, C.title parentTitle, C.imageUrl_extraSmall parentImageUrlExtraSmall,
        |    C.imageUrl_small parentImageUrlSmall, C.imageUrl_middle parentImageUrlMiddle,
        |    C.imageUrl_large parentImageUrlLarge, C.imageUrl_extraLarge parentImageUrlExtraLarge
        |    FROM offlineContentSqlEntity Q, offlineContentSqlEntity C
        |    INNER JOIN podcastEpisodeLinksSqlEntity B ON B.id = Q.id
        |    WHERE Q.parentId ${if (podcastId == null) "IS" else "="} ?
        |    AND C.id = Q.parentId
        """.trimMargin(), mapper, 1) {
          // A null podcastId binds SQL NULL, paired with the IS form chosen in the statement text.
          // Otherwise the id is bound after parentIdAdapter encodes it; for example, podcastId 5
          // gives Q.parentId = ? bound to parentIdAdapter.encode(5).
          bindLong(0, podcastId?.let { offlineContentSqlEntityAdapter.parentIdAdapter.encode(it) })
        }

        override fun toString(): String = "offlineContentEntity.sq:getEpisodesByPodcastId"
    }

    /**
     * Uses the same join and select list as GetEpisodesByPodcastIdQuery but filters on Q.id. Its
     * statement text therefore never changes, and it can pass a fixed identifier.
     */
    private inner class GetFullPodcastEpisodeByIdQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
          driver.addListener("offlineContentSqlEntity", "podcastEpisodeLinksSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
          driver.removeListener("offlineContentSqlEntity", "podcastEpisodeLinksSqlEntity", listener = listener)
        }

        /**
         * Q.id = ? selects the episode itself, while C.id = Q.parentId pulls in its parent. An
         * episode whose parentId is NULL matches no C row and is not returned.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(440398427, """
        |SELECT Q.*,
        |    B.fileId, B.fileSize, B.seconds, C.title parentTitle, C.imageUrl_extraSmall parentImageUrlExtraSmall,
        |    C.imageUrl_small parentImageUrlSmall, C.imageUrl_middle parentImageUrlMiddle,
        |    C.imageUrl_large parentImageUrlLarge, C.imageUrl_extraLarge parentImageUrlExtraLarge
        |    FROM offlineContentSqlEntity Q, offlineContentSqlEntity C
        |    INNER JOIN podcastEpisodeLinksSqlEntity B ON B.id = Q.id
        |    WHERE Q.id = ?
        |    AND C.id = Q.parentId""".trimMargin(), mapper, 1) {
          // The id is encoded with idAdapter because it is compared against Q.id, the episode's
          // own id column rather than its parentId.
          bindLong(0, offlineContentSqlEntityAdapter.idAdapter.encode(id))
        }

        override fun toString(): String = "offlineContentEntity.sq:getFullPodcastEpisodeById"
    }
}
