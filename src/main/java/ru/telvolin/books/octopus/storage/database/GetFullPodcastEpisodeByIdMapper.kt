/*
 * Turns one 29-column cursor row into an object. It reads each column by index, decodes the
 * adapted columns through adapters held by the queries object, and passes every value, in column
 * order, to the supplied mapper. Columns 0–19 use offline-content adapters, while columns 20 and
 * 22 use podcast-episode-link adapters.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class GetFullPodcastEpisodeByIdMapper(
    private val mapper: FunctionN<Any>,
    private val queries: OfflineContentEntityQueries,
) : (SqlCursor) -> Any {
  public override fun invoke(cursor: SqlCursor): Any {
    // Columns 14–17 are decoded only when non-null, and 18 and 19 pass through raw. Every other
    // column is asserted non-null, so a NULL there throws. Arguments are positional: when the
    // mapper is the row factory, index 5 feeds stars, and moving one line would shift every later
    // value.
    return mapper(
        queries.offlineContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
            cursor.getString(1)!!,
            queries.offlineContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
            cursor.getString(3)!!,
            queries.offlineContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(4)!!),
            queries.offlineContentSqlEntityAdapter.starsAdapter.decode(cursor.getDouble(5)!!),
            cursor.getString(6)!!,
            queries.offlineContentSqlEntityAdapter.authorsAdapter.decode(cursor.getString(7)!!),
            cursor.getString(8)!!,
            cursor.getString(9)!!,
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getLong(13)!!,
            cursor.getLong(14)?.let { queries.offlineContentSqlEntityAdapter.durationAdapter.decode(it) },
            cursor.getLong(15)?.let { queries.offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) },
            cursor.getLong(16)?.let { queries.offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) },
            cursor.getLong(17)?.let { queries.offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) },
            cursor.getLong(18),
            cursor.getString(19),
            queries.podcastEpisodeLinksSqlEntityAdapter.fileIdAdapter.decode(cursor.getLong(20)!!),
            cursor.getLong(21)!!,
            queries.podcastEpisodeLinksSqlEntityAdapter.secondsAdapter.decode(cursor.getLong(22)!!),
            cursor.getString(23)!!,
            cursor.getString(24)!!,
            cursor.getString(25)!!,
            cursor.getString(26)!!,
            cursor.getString(27)!!,
            cursor.getString(28)!!
    )
  }
}
