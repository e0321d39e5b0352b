/*
 * Holds one note from a favorites response, decoded with kotlinx.serialization, pairing the quoted
 * text and the user's text with their EPUB positions.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.HighlightStyleNet
import ru.telvolin.books.octopus.network.entity.request.enum_.HighlightStyleNetSerializer
import ru.telvolin.books.octopus.network.entity.response.position.EpubQuotePositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.EpubRootPositionModelNet

/**
 * Every property has a default, so a payload that lacks a field still decodes. The highlight style
 * is read from the highlightStyleId key through its own serializer and becomes GREEN when that key
 * is absent.
 */
@Serializable
class ClientNoteModelNet (
    val id:Int? = null,
    val text: String = "",
    val userText: String? = null,
    val updatedTimestamp: Long = 0,
    val tagPosition: EpubQuotePositionModelNet? = null,
    val rootPosition: EpubRootPositionModelNet? = null,
    @SerialName("highlightStyleId")
    @Serializable(with = HighlightStyleNetSerializer::class)
    val highlightStyle: HighlightStyleNet? = HighlightStyleNet.GREEN,
)
