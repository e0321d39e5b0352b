/*
 * Builds a GetCurrentBookWithAuthorsByKey from fifteen positional values, copying each unchanged
 * into the matching named constructor argument. Its parameter types equal the mapper signature of
 * CurrentBookWithAuthorsByKeyCursorMapper, so it can serve as that mapper.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

internal object CurrentBookWithAuthorsByKeyFactory : Function15<String, Int, String, Int,
    ContentTypeEntity, String, String, String, String, String, String, Int?, Int?, Int?, String?,
    GetCurrentBookWithAuthorsByKey> {
  /**
   * The parameter key_ is stored as key. Besides parentId and numberInParent, authorId and
   * authorName may also be null here, for rows without an author.
   */
  public override fun invoke(
    key_: String,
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
    authorId: Int?,
    authorName: String?,
  ): GetCurrentBookWithAuthorsByKey = GetCurrentBookWithAuthorsByKey(
    key = key_,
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
