/*
 * Builds an OfflineContentSqlEntity from twenty row values by copying each argument into the field
 * of the same name, with no conversion or checks. Its function type has the same parameter types,
 * in the same order, as the mapper that GetAllCursorMapper expects, so it can serve as that
 * mapper.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity

/**
 * The ParameterName annotations only label the function type's parameters, and arguments are
 * matched by position. So when this object is used with GetAllCursorMapper, cursor column 13
 * arrives as updateTime, column 18 as publishedTimestamp and column 19 as publishedDateTimeUtc.
 */
internal object GetAllMapper : (
	@ParameterName(name = "id") Int,
	@ParameterName(name = "title") String,
	@ParameterName(name = "contentType") ContentTypeEntity,
	@ParameterName(name = "fileType") String,
	@ParameterName(name = "catalogId") Int,
	@ParameterName(name = "stars") Float,
	@ParameterName(name = "annotationStr") String,
	@ParameterName(name = "authors") ListAuthorsEntity,
	@ParameterName(name = "imageUrl_extraSmall") String,
	@ParameterName(name = "imageUrl_small") String,
	@ParameterName(name = "imageUrl_middle") String,
	@ParameterName(name = "imageUrl_large") String,
	@ParameterName(name = "imageUrl_extraLarge") String,
	@ParameterName(name = "updateTime") Long,
	@ParameterName(name = "duration") Int?,
	@ParameterName(name = "writtenYear") Int?,
	@ParameterName(name = "parentId") Int?,
	@ParameterName(name = "numberInParent") Int?,
	@ParameterName(name = "publishedTimestamp") Long?,
	@ParameterName(name = "publishedDateTimeUtc") String?,
) -> OfflineContentSqlEntity {

	/**
	 * Nulls stay null in the entity and other values are stored as given, so any range or format
	 * checking has to happen earlier, in the adapters or the caller. Named arguments keep each
	 * value on its own field even though many of them share the types String and Int?.
	 */
	override fun invoke(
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
	) = OfflineContentSqlEntity(
		id = id,
		title = title,
		contentType = contentType,
		fileType = fileType,
		catalogId = catalogId,
		stars = stars,
		annotationStr = annotationStr,
		authors = authors,
		imageUrl_extraSmall = imageUrl_extraSmall,
		imageUrl_small = imageUrl_small,
		imageUrl_middle = imageUrl_middle,
		imageUrl_large = imageUrl_large,
		imageUrl_extraLarge = imageUrl_extraLarge,
		updateTime = updateTime,
		duration = duration,
		writtenYear = writtenYear,
		parentId = parentId,
		numberInParent = numberInParent,
		publishedTimestamp = publishedTimestamp,
		publishedDateTimeUtc = publishedDateTimeUtc,
	)
}
