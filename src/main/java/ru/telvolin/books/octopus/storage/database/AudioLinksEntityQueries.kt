/*
 * Wraps SQL access to the audioLinksSqlEntity table. Reads return lazy Query objects that run
 * their SELECT through the driver each time they execute, and they register listeners on that
 * table name. Writes run at once and then call notifyQueries with the same table name, so those
 * listeners learn the data changed. Id and links values are encoded through the adapter before
 * binding and decoded from cursor columns on the way back.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.offline.LinksList
import ru.telvolin.books.octopus.storage.migrations.AudioLinksSqlEntity

public class AudioLinksEntityQueries(
    driver: SqlDriver,
    private val audioLinksSqlEntityAdapter: AudioLinksSqlEntity.Adapter,
) : TransacterImpl(driver) {
    /**
     * EXISTS always yields one row with 0 or 1 in column 0, so the non-null assertion holds even
     * for an unknown id.
     */
    public fun isAudioLinksExist(id: Int): Query<Boolean> = IsAudioLinksExistQuery(id) { cursor ->
        cursor.getBoolean(0)!!
    }

    /**
     * Column 0 is read as the id and column 1 as links, following the column order that SELECT *
     * returns; a null in either column throws on the assertion.
     */
    public fun <T : Any> getById(id: Int, mapper: (id: Int, links: LinksList) -> T): Query<T> = GetByIdQuery(id) {
            cursor ->
        mapper(
            audioLinksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
            audioLinksSqlEntityAdapter.linksAdapter.decode(cursor.getString(1)!!)
        )
    }

    /**
     * Builds the generated entity from the two decoded columns.
     */
    public fun getById(id: Int): Query<AudioLinksSqlEntity> = getById(id) { id_, links ->
        AudioLinksSqlEntity(
            id_,
            links
        )
    }

    public fun addAudioLinks(audioLinksSqlEntity: AudioLinksSqlEntity) {
        // On a uniqueness conflict, OR REPLACE replaces the existing row instead of failing the
        // insert.
        driver.execute(-1213803740, """INSERT OR REPLACE INTO audioLinksSqlEntity (id, links) VALUES (?, ?)""", 2) {
            bindLong(0, audioLinksSqlEntityAdapter.idAdapter.encode(audioLinksSqlEntity.id))
            bindString(1, audioLinksSqlEntityAdapter.linksAdapter.encode(audioLinksSqlEntity.links))
        }
        // Listeners are told about the table as a whole, so every query on it is re-run, not only
        // those for this id.
        notifyQueries(-1213803740) { emit ->
            emit("audioLinksSqlEntity")
        }
    }

    public fun delete(id: Int) {
        driver.execute(-105033845, """DELETE FROM audioLinksSqlEntity WHERE id = ?""", 1) {
            bindLong(0, audioLinksSqlEntityAdapter.idAdapter.encode(id))
        }
        notifyQueries(-105033845) { emit ->
            emit("audioLinksSqlEntity")
        }
    }

    public fun deleteAll() {
        // Takes no parameters, so no binder is passed; listeners are notified even when the table
        // was already empty.
        driver.execute(1967948310, """DELETE FROM audioLinksSqlEntity""", 0)
        notifyQueries(1967948310) { emit ->
            emit("audioLinksSqlEntity")
        }
    }

    /**
     * As an inner class it reuses the outer driver and adapter, and it rebinds the same captured
     * id on every execute.
     */
    private inner class IsAudioLinksExistQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("audioLinksSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("audioLinksSqlEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            identifier = 264894154,
            sql = """SELECT EXISTS(SELECT * FROM audioLinksSqlEntity WHERE id = ?)""",
            mapper = mapper,
            parameters = 1
        ) {
            bindLong(
                0,
                audioLinksSqlEntityAdapter.idAdapter.encode(id)
            )
        }

        override fun toString(): String = "audioLinksEntity.sq:isAudioLinksExist"
    }

    private inner class GetByIdQuery<out T : Any>(
        public val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("audioLinksSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("audioLinksSqlEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            identifier = -587188632,
            sql = """SELECT * FROM audioLinksSqlEntity WHERE id = ?""",
            mapper = mapper,
            parameters = 1
        ) {
            bindLong(
                0,
                audioLinksSqlEntityAdapter.idAdapter.encode(id)
            )
        }

        override fun toString(): String = "audioLinksEntity.sq:getById"
    }
}
