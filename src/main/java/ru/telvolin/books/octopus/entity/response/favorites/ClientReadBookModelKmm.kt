/*
 * An immutable read-book entry that fills the ContentKmm contract through its override properties.
 * It adds reading state: progress, read type, update time, preview flag, image and an optional
 * position inside a parent.
 */
package ru.telvolin.books.octopus.entity.response.favorites

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Each override val must match a member declared by ContentKmm, so renaming or retyping one breaks
 * compilation. parentId, numberInParent, subType and canSell are nullable, so callers need
 * fallbacks for entries without them.
 */
public class ClientReadBookModelKmm(
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val subType: ContentSubTypeKmm?,
    override val catalogId: Int,
    override val fileType: FileTypeKmm,
    override val stars: Float,
    public val readProgress: Float,
    public val clientReadType: ClientReadTypeKmm,
    public val updatedTimestamp: Long,
    public val updatedDateTime: String,
    override val authors: List<BasePersonModelKmm>,
    override val badges: List<BaseBadgeModelKmm>,
    override val relations: List<BaseRelationModelKmm>,
    public val isPreview: Boolean,
    public val imageUrl: ImageUrlModelKmm,
    public val parentId: Int?,
    public val numberInParent: Int?,
    override val access: ContentAccessModelKmm,
    override val canSell: Boolean?,
) : ContentKmm {
}
