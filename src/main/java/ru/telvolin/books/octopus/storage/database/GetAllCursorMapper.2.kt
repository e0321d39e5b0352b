/*
 * Turns one result row into a value of the caller's type R. The mapper reads the cursor's twenty
 * columns by position. It decodes the typed ones through the adapters held by the queries object.
 * Then it hands all twenty values to the supplied mapper function.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

/**
 * The mapper's parameters must follow the query's column order, because invoke passes column n as
 * argument n+1.
 */
internal class GetAllCursorMapper<out R : Any>(
	private val mapper: (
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
		createdAt: Long,
		duration: Int?,
		writtenYear: Int?,
		parentId: Int?,
		numberInParent: Int?,
		size: Long?,
		path: String?,
	) -> R,
	private val queries: OfflineContentEntityQueries,
) : (SqlCursor) -> R {

	/**
	 * Columns 0 to 13 are forced with !!, so a NULL in any of them throws a NullPointerException.
	 * Columns 14 to 17 are decoded only when present, so a NULL stays null. Columns 13, 18 and 19
	 * pass through with no adapter.
	 */
	override fun invoke(cursor: SqlCursor): R = mapper.invoke(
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
		cursor.getLong(14)?.let(queries.offlineContentSqlEntityAdapter.durationAdapter::decode),
		cursor.getLong(15)?.let(queries.offlineContentSqlEntityAdapter.writtenYearAdapter::decode),
		cursor.getLong(16)?.let(queries.offlineContentSqlEntityAdapter.parentIdAdapter::decode),
		cursor.getLong(17)?.let(queries.offlineContentSqlEntityAdapter.numberInParentAdapter::decode),
		cursor.getLong(18),
		cursor.getString(19),
	)
}
