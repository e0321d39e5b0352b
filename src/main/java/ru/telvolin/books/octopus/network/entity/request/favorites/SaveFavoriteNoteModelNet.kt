/*
 * Serializable request model carrying a quoted text, optional user text, book id, update timestamp
 * and optional epub tag and root positions for a saved note. Its two enum fields are encoded by
 * dedicated serializers rather than the default kotlinx enum handling.
 */
package ru.telvolin.books.octopus.network.entity.request.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.HighlightStyleNet
import ru.telvolin.books.octopus.network.entity.request.enum_.HighlightStyleNetSerializer
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNet
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNetSerializer
import ru.telvolin.books.octopus.network.entity.response.position.EpubQuotePositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.EpubRootPositionModelNet

/**
 * The id and modificationState default to null and highlightStyle defaults to GREEN, so callers
 * may leave them out. The highlight style is read and written under the serial name
 * highlightStyleId through HighlightStyleNetSerializer.
 */
@Serializable
class SaveFavoriteNoteModelNet(
    val id: Int? = null,
    val text: String,
    val userText: String?,
    val bookId: Int,
    val updatedTimestamp: Long,
    @Serializable(with = ModificationStateNetSerializer::class)
    val modificationState: ModificationStateNet? = null,
    val tagPosition: EpubQuotePositionModelNet?,
    val rootPosition: EpubRootPositionModelNet?,
    @SerialName("highlightStyleId")
    @Serializable(with = HighlightStyleNetSerializer::class)
    val highlightStyle: HighlightStyleNet? = HighlightStyleNet.GREEN,
)
