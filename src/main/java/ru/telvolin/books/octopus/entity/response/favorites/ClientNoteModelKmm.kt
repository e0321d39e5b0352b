/*
 * An immutable model for a single note: the quoted text, an optional user comment, the owning book
 * id, optional positions and a required highlight style.
 */
package ru.telvolin.books.octopus.entity.response.favorites

import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.entity.kmm.wish.IdHolder
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm

/**
 * Because it implements IdHolder, code written against IdHolder can handle these notes by id;
 * tagPosition and rootPosition are both nullable.
 */
public class ClientNoteModelKmm(
    override val id: Int,
    public val text: String,
    public val userText: String?,
    public val bookId: Int,
    public val updatedTimestamp: Long,
    public val tagPosition: EpubQuotePositionModelKmm?,
    public val rootPosition: EpubRootPositionModelKmm?,
    public val highlightStyle: HighlightStyleKmm,
) : IdHolder {
}
