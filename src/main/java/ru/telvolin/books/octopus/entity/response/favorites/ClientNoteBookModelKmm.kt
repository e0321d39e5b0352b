/*
 * An immutable response model that pairs one book's display data with the notes attached to it;
 * every property is a read-only val set once in the constructor.
 */
package ru.telvolin.books.octopus.entity.response.favorites

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * subType and isPreview may be null, so readers must handle their absence, and notes may be an
 * empty list.
 */
public class ClientNoteBookModelKmm(
    public val id: Int,
    public val title: String,
    public val contentType: ContentTypeKmm,
    public val subType: ContentSubTypeKmm?,
    public val catalogId: Int,
    public val authors: List<BasePersonModelKmm>,
    public val notes: List<ClientNoteModelKmm>,
    public val isPreview: Boolean?,
    public val imageUrl: ImageUrlModelKmm,
)
