/*
 * Reads one row of the podcast episodes query into a result chosen by the caller. The row has 29
 * columns, more than Kotlin's fixed function types allow, so the mapper is a FunctionN. Values are
 * collected into a list in column order, decoded where an adapter exists, and spread into the
 * mapper as varargs. Columns 0 to 19 match the offline content row, and columns 20 to 28 are
 * decoded or read as episode link fields.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

private class GetEpisodesByPodcastIdCursorMapper<R : Any>(
  private val mapper: FunctionN<R>,
  private val queries: OfflineContentEntityQueries,
) : Function1<SqlCursor, R> {
  /**
   * Any NULL in a column read with !! throws NullPointerException. Columns 14 to 17 are decoded
   * only when present. Columns 18, 19 and 21 are passed undecoded.
   */
  override fun invoke(cursor: SqlCursor): R {
    // The capacity of 29 equals the column count. Each value's list index is its argument
    // position, so the adds must stay in column order.
    val result = ArrayList<Any?>(29)
    result.add(
      cursor.getLong(0)!!.let { queries.offlineContentSqlEntityAdapter.idAdapter.decode(it) }
    )
    result.add(
      cursor.getString(1)!!
    )
    result.add(
      cursor.getString(2)!!.let { queries.offlineContentSqlEntityAdapter.contentTypeAdapter.decode(it) }
    )
    result.add(
      cursor.getString(3)!!
    )
    result.add(
      cursor.getLong(4)!!.let { queries.offlineContentSqlEntityAdapter.catalogIdAdapter.decode(it) }
    )
    result.add(
      cursor.getDouble(5)!!.let { queries.offlineContentSqlEntityAdapter.starsAdapter.decode(it) }
    )
    result.add(
      cursor.getString(6)!!
    )
    result.add(
      cursor.getString(7)!!.let { queries.offlineContentSqlEntityAdapter.authorsAdapter.decode(it) }
    )
    result.add(
      cursor.getString(8)!!
    )
    result.add(
      cursor.getString(9)!!
    )
    result.add(
      cursor.getString(10)!!
    )
    result.add(
      cursor.getString(11)!!
    )
    result.add(
      cursor.getString(12)!!
    )
    result.add(
      cursor.getLong(13)!!
    )
    result.add(
      cursor.getLong(14).let { it?.let { queries.offlineContentSqlEntityAdapter.durationAdapter.decode(it) } }
    )
    result.add(
      cursor.getLong(15).let { it?.let { queries.offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) } }
    )
    result.add(
      cursor.getLong(16).let { it?.let { queries.offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) } }
    )
    result.add(
      cursor.getLong(17).let { it?.let { queries.offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) } }
    )
    result.add(
      cursor.getLong(18)
    )
    result.add(
      cursor.getString(19)
    )
    // Columns 20 and 22 are decoded through the podcast episode links adapter instead of the
    // offline content adapter.
    result.add(
      cursor.getLong(20)!!.let { queries.podcastEpisodeLinksSqlEntityAdapter.fileIdAdapter.decode(it) }
    )
    result.add(
      cursor.getLong(21)!!
    )
    result.add(
      cursor.getLong(22)!!.let { queries.podcastEpisodeLinksSqlEntityAdapter.secondsAdapter.decode(it) }
    )
    result.add(
      cursor.getString(23)!!
    )
    result.add(
      cursor.getString(24)!!
    )
    result.add(
      cursor.getString(25)!!
    )
    result.add(
      cursor.getString(26)!!
    )
    result.add(
      cursor.getString(27)!!
    )
    result.add(
      cursor.getString(28)!!
    )
    // The spread array holds values typed Any?, so a type mismatch shows up only as a failed cast
    // inside the mapper, for example in GetEpisodesByPodcastIdRowMapper.
    return mapper.invoke(*result.toTypedArray())
  }
}
