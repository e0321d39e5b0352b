/*
 * Packs the twenty decoded values of a joined quote, book and author row into a
 * GetFullQuoteByBookId. Its parameter list matches the mapper type that
 * GetFullQuoteByBookIdCursorMapper takes, so passing it there yields typed rows instead of bare
 * Any values.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

/**
 * Holds no state, so the same single instance can be shared by every call.
 */
internal object GetFullQuoteByBookIdMapper : Function20<Int, Int, String, Long, ModificationStateEntity, Boolean, EpubQuotePositionModelEntity?, EpubRootPositionModelEntity?, String?, HighlightStyleEntity?, String, ContentTypeEntity, Int, String, String, String, String, String, Int, String, GetFullQuoteByBookId> {
  /**
   * Arguments go to the constructor strictly by position. Several neighbours share a type, such as
   * the five image URL strings and the Int ids, so swapping two would still compile and would
   * silently mix up fields.
   */
  public override fun invoke(
    id: Int,
    contentId: Int,
    text: String,
    timestamp: Long,
    modificationState: ModificationStateEntity,
    isHidden: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    note: String?,
    highlightStyle: HighlightStyleEntity?,
    bookTitle: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
    id_: Int,
    authorName: String,
  ): GetFullQuoteByBookId = GetFullQuoteByBookId(
    id,
    contentId,
    text,
    timestamp,
    modificationState,
    isHidden,
    tagPosition,
    rootPosition,
    note,
    highlightStyle,
    bookTitle,
    contentType,
    catalogId,
    imageUrl_extraSmall,
    imageUrl_small,
    imageUrl_middle,
    imageUrl_large,
    imageUrl_extraLarge,
    id_,
    authorName,
  )
}
