/*
 * Packs the twenty values of a joined quote, book and author row into a GetFullQuote. Its
 * parameters are identical to GetFullQuoteByBookIdMapper's, and only the result type differs, so
 * the same cursor decoding can feed either one.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

/**
 * Holds no state, so a single shared instance is enough for every call.
 */
internal object GetFullQuoteMapper : Function20<Int, Int, String, Long, ModificationStateEntity, Boolean, EpubQuotePositionModelEntity?, EpubRootPositionModelEntity?, String?, HighlightStyleEntity?, String, ContentTypeEntity, Int, String, String, String, String, String, Int, String, GetFullQuote> {
  /**
   * The constructor call is positional. id and id_ share a type, and so do the five image URL
   * strings, so a slip in their order would not be caught by the compiler.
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
  ): GetFullQuote = GetFullQuote(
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
