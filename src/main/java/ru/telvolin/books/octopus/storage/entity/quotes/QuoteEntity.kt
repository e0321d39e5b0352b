/*
 * One quote record: quoted text, nullable user text, update timestamp, modification state and
 * highlight style. It also holds two EPUB positions, tag-level and root-level, and either may be
 * null.
 */
package ru.telvolin.books.octopus.storage.entity.quotes

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity

data class QuoteEntity(
    val id: Int,

    val contentId: Int,

    val text: String,

    val userText: String?,

    val updateTimeStamp: Long,

    val modificationState: ModificationStateEntity,

    val tagPosition: EpubQuotePositionModelEntity?,

    val rootPosition: EpubRootPositionModelEntity?,

    val highlightStyle: HighlightStyleEntity,
)
