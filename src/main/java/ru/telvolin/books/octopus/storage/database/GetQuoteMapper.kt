/*
 * Builds an EpubQuoteSqlEntity from the ten values that GetQuoteCursorMapper decodes. Its
 * parameter list matches that class's mapper type, so passing it there yields typed quote rows.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteSqlEntity

/**
 * Holds no state, so a single shared instance serves every call.
 */
internal object GetQuoteMapper : Function10<Int, Int, String, Long, ModificationStateEntity, Boolean, EpubQuotePositionModelEntity?, EpubRootPositionModelEntity?, String?, HighlightStyleEntity?, EpubQuoteSqlEntity> {
  /**
   * text_ goes to the third constructor argument. All arguments stay in positional order,
   * including the four nullable ones at the end.
   */
  public override fun invoke(
    id: Int,
    contentId: Int,
    text_: String,
    timestamp: Long,
    modificationState: ModificationStateEntity,
    isHidden: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    note: String?,
    highlightStyle: HighlightStyleEntity?,
  ): EpubQuoteSqlEntity = EpubQuoteSqlEntity(
    id,
    contentId,
    text_,
    timestamp,
    modificationState,
    isHidden,
    tagPosition,
    rootPosition,
    note,
    highlightStyle,
  )
}
