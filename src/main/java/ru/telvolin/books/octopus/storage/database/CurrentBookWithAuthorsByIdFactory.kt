/*
 * Builds a GetCurrentBookWithAuthorsById from fifteen positional values, copying each one
 * unchanged into the matching named constructor argument. Its parameter types equal the mapper
 * signature expected by CurrentBookWithAuthorsByIdCursorMapper, so it can be passed as that mapper
 * to yield typed rows.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

internal object CurrentBookWithAuthorsByIdFactory : Function15<String, Int, String, Int,
    ContentTypeEntity, String, String, String, String, String, String, Int?, Int?, Int, String,
    GetCurrentBookWithAuthorsById> {
  /**
   * Only parentId and numberInParent may be null; authorId and authorName are always present.
   */
  public override fun invoke(
    key: String,
    id: Int,
    title: String,
    catalogId: Int,
    contentType: ContentTypeEntity,
    fileType: String,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
    parentId: Int?,
    numberInParent: Int?,
    authorId: Int,
    authorName: String,
  ): GetCurrentBookWithAuthorsById = GetCurrentBookWithAuthorsById(
    key = key,
    id = id,
    title = title,
    catalogId = catalogId,
    contentType = contentType,
    fileType = fileType,
    imageUrl_extraSmall = imageUrl_extraSmall,
    imageUrl_small = imageUrl_small,
    imageUrl_middle = imageUrl_middle,
    imageUrl_large = imageUrl_large,
    imageUrl_extraLarge = imageUrl_extraLarge,
    parentId = parentId,
    numberInParent = numberInParent,
    authorId = authorId,
    authorName = authorName,
  )
}
