/*
 * Turns one row of an offline-content query cursor into a result chosen by the caller. It reads
 * each of the 20 columns by index, decodes it through the matching adapter on the queries object
 * where one exists, and passes the values in order to the mapper lambda. The column positions are
 * fixed, so the query's select list must keep this order.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

/**
 * The mapper's parameter order mirrors the column order. GetByIdRowMapper has the same parameter
 * list.
 */
private class GetByIdCursorMapper<R : Any>(
    private val mapper: (
        kotlin.Int,
        String,
        ContentTypeEntity,
        String,
        kotlin.Int,
        Float,
        String,
        ListAuthorsEntity,
        String,
        String,
        String,
        String,
        String,
        Long,
        kotlin.Int?,
        kotlin.Int?,
        kotlin.Int?,
        kotlin.Int?,
        Long?,
        String?,
    ) -> R,
    private val queries: OfflineContentEntityQueries,
) : Function1<SqlCursor, R> {
  /**
   * Columns 0 to 13 use !!, so a NULL in any of them throws NullPointerException. Columns 14 to 17
   * are decoded only when they are non-null. Columns 18 and 19 pass through undecoded and may be
   * null. The stars column is read as a Double, and its adapter yields the Float the mapper
   * expects.
   */
  override fun invoke(cursor: SqlCursor): R = mapper(
    cursor.getLong(0)!!.let { queries.offlineContentSqlEntityAdapter.idAdapter.decode(it) },
    cursor.getString(1)!!,
    cursor.getString(2)!!.let { queries.offlineContentSqlEntityAdapter.contentTypeAdapter.decode(it) },
    cursor.getString(3)!!,
    cursor.getLong(4)!!.let { queries.offlineContentSqlEntityAdapter.catalogIdAdapter.decode(it) },
    cursor.getDouble(5)!!.let { queries.offlineContentSqlEntityAdapter.starsAdapter.decode(it) },
    cursor.getString(6)!!,
    cursor.getString(7)!!.let { queries.offlineContentSqlEntityAdapter.authorsAdapter.decode(it) },
    cursor.getString(8)!!,
    cursor.getString(9)!!,
    cursor.getString(10)!!,
    cursor.getString(11)!!,
    cursor.getString(12)!!,
    cursor.getLong(13)!!,
    cursor.getLong(14).let { it?.let { queries.offlineContentSqlEntityAdapter.durationAdapter.decode(it) } },
    cursor.getLong(15).let { it?.let { queries.offlineContentSqlEntityAdapter.writtenYearAdapter.decode(it) } },
    cursor.getLong(16).let { it?.let { queries.offlineContentSqlEntityAdapter.parentIdAdapter.decode(it) } },
    cursor.getLong(17).let { it?.let { queries.offlineContentSqlEntityAdapter.numberInParentAdapter.decode(it) } },
    cursor.getLong(18),
    cursor.getString(19),
  )
}
