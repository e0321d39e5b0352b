/*
 * Gives typed access to the podcastEpisodeLinksSqlEntity table through SQLDelight's driver. Reads
 * return lazy Query objects whose SQL runs only when they are executed, while writes run at once.
 * The id, fileId and seconds columns go through the adapter's idAdapter, fileIdAdapter and
 * secondsAdapter to and from the stored Long, while fileSize is bound and read as a plain Long.
 * Each write calls notifyQueries with the table name, so listeners that the two inner query
 * classes register under that same name are told to run again.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import ru.telvolin.books.octopus.storage.migrations.PodcastEpisodeLinksSqlEntity

public class PodcastEpisodeLinksEntityQueries public constructor(
    driver: SqlDriver,
    private val podcastEpisodeLinksSqlEntityAdapter: PodcastEpisodeLinksSqlEntity.Adapter,
) : TransacterImpl(driver) {
    /**
     * EXISTS always returns one row holding 0 or 1, so column 0 is never null and the !! holds
     * even when no row has the id; a missing id maps to false.
     */
    public fun isPodcastEpisodeLinksExist(id: Int): Query<Boolean> =
        IsPodcastEpisodeLinksExistQuery(id) { cursor ->
            cursor.getBoolean(0)!!
        }

    /**
     * Columns are read by position 0 to 3, so this relies on SELECT * returning id, fileId,
     * seconds and fileSize in that order. When no row matches, the result has no rows and mapper
     * is never called.
     */
    public fun <T : Any> getById(id: Int, mapper: (
        id: Int,
        fileId: Int,
        seconds: Int,
        fileSize: Long,
    ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
        mapper(
            podcastEpisodeLinksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
            podcastEpisodeLinksSqlEntityAdapter.fileIdAdapter.decode(cursor.getLong(1)!!),
            podcastEpisodeLinksSqlEntityAdapter.secondsAdapter.decode(cursor.getLong(2)!!),
            cursor.getLong(3)!!
        )
    }

    public fun getById(id: Int): Query<PodcastEpisodeLinksSqlEntity> = getById(id) { id_, fileId, seconds,
            fileSize ->
        PodcastEpisodeLinksSqlEntity(
            id_,
        fileId,
        seconds,
        fileSize
        )
    }

    public fun addAudioLinks(podcastEpisodeLinksSqlEntity: PodcastEpisodeLinksSqlEntity) {
        // INSERT OR REPLACE means a second call with an existing id overwrites that row instead of
        // failing. Bind indexes start at zero and follow the column order in the statement.
        driver.execute(-2140983427, """INSERT OR REPLACE INTO podcastEpisodeLinksSqlEntity (id, fileId, seconds, fileSize) VALUES (?, ?, ?, ?)""", 4) {
            bindLong(0, podcastEpisodeLinksSqlEntityAdapter.idAdapter.encode(podcastEpisodeLinksSqlEntity.id))
            bindLong(1, podcastEpisodeLinksSqlEntityAdapter.fileIdAdapter.encode(podcastEpisodeLinksSqlEntity.fileId))
            bindLong(2, podcastEpisodeLinksSqlEntityAdapter.secondsAdapter.encode(podcastEpisodeLinksSqlEntity.seconds))
            bindLong(3, podcastEpisodeLinksSqlEntity.fileSize)
        }
        // The identifier here matches the one given to execute. Emitting the table name wakes
        // every query listening on podcastEpisodeLinksSqlEntity, including both reads in this
        // class.
        notifyQueries(-2140983427) { emit ->
            emit("podcastEpisodeLinksSqlEntity")
        }
    }

    /**
     * Deleting an id that is not present changes no rows, but listeners are still notified.
     */
    public fun delete(id: Int) {
        driver.execute(-1324403374, """DELETE FROM podcastEpisodeLinksSqlEntity WHERE id = ?""", 1) {
            bindLong(0, podcastEpisodeLinksSqlEntityAdapter.idAdapter.encode(id))
        }
        notifyQueries(-1324403374) { emit ->
            emit("podcastEpisodeLinksSqlEntity")
        }
    }

    public fun deleteAll() {
        // The statement has no parameters, so no binder is passed and the count is 0. Listeners
        // are notified even when the table was already empty.
        driver.execute(-1731267857, """DELETE FROM podcastEpisodeLinksSqlEntity""", 0)
        notifyQueries(-1731267857) { emit ->
            emit("podcastEpisodeLinksSqlEntity")
        }
    }

    private inner class IsPodcastEpisodeLinksExistQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("podcastEpisodeLinksSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("podcastEpisodeLinksSqlEntity", listener = listener)
        }

        /**
         * Encoding id through idAdapter keeps the bound value the same as the one addAudioLinks
         * stored for that id.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = 
                driver.executeQuery(1614250470, """SELECT EXISTS(SELECT * FROM podcastEpisodeLinksSqlEntity WHERE id = ?)""",
        mapper, 1) {
                bindLong(0, podcastEpisodeLinksSqlEntityAdapter.idAdapter.encode(id))
                }

        override fun toString(): String = "podcastEpisodeLinksEntity.sq:isPodcastEpisodeLinksExist"
    }

    private inner class GetByIdQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("podcastEpisodeLinksSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("podcastEpisodeLinksSqlEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = 
                driver.executeQuery(267061633, """SELECT * FROM podcastEpisodeLinksSqlEntity WHERE id = ?""", mapper, 1) {
                bindLong(0, podcastEpisodeLinksSqlEntityAdapter.idAdapter.encode(id))
                }

        override fun toString(): String = "podcastEpisodeLinksEntity.sq:getById"
    }
}
