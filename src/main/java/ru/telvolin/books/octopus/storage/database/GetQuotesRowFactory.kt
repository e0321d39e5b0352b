/*
 * Supplies the default mapper for getQuotes, which turns the ten decoded column values into an
 * EpubQuoteSqlEntity without any extra conversion.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteSqlEntity

/**
 * Holds no state, so the one object can be reused across threads and calls.
 */
public object GetQuotesRowFactory : (
    id: Int,
    bookId: Int,
    text: String,
    addedTimeStamp: Long,
    modificationState: ModificationStateEntity,
    isSynced: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    userNotes: String?,
    highlightStyle: HighlightStyleEntity?
) -> EpubQuoteSqlEntity {
  /**
   * Parameters pass positionally to the constructor. Same-typed neighbours such as the Int id and
   * bookId, or rootPosition and userNotes nullables, get no type check against a swap.
   */
  public override fun invoke(
    id: Int,
    bookId: Int,
    text: String,
    addedTimeStamp: Long,
    modificationState: ModificationStateEntity,
    isSynced: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    userNotes: String?,
    highlightStyle: HighlightStyleEntity?
  ):
      EpubQuoteSqlEntity = EpubQuoteSqlEntity(id, bookId, text, addedTimeStamp, modificationState, isSynced, tagPosition, rootPosition, userNotes, highlightStyle)
}
