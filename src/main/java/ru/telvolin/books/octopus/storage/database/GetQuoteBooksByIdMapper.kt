/*
 * Builds an EpubQuoteBooksSqlEntity from the nine values that GetQuoteBooksByIdCursorMapper
 * decodes, matching that class's mapper parameter list.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteBooksSqlEntity

/**
 * Holds no state, so one shared instance serves all calls.
 */
internal object GetQuoteBooksByIdMapper : Function9<Int, String, ContentTypeEntity, Int, String, String, String, String, String, EpubQuoteBooksSqlEntity> {
  /**
   * Arguments are positional, so the five image URL strings must stay in constructor order.
   */
  public override fun invoke(
    id: Int,
    title: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
  ): EpubQuoteBooksSqlEntity = EpubQuoteBooksSqlEntity(
    id,
    title,
    contentType,
    catalogId,
    imageUrl_extraSmall,
    imageUrl_small,
    imageUrl_middle,
    imageUrl_large,
    imageUrl_extraLarge,
  )
}
