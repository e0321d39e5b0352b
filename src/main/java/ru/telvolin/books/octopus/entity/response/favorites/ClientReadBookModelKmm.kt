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
 * Catalog fields are private and are read only through the ContentKmm overrides below, so callers
 * can handle this like any other ContentKmm. Read-state fields stay public because the interface
 * does not cover them. Their values are stored exactly as passed in.
 */
public class ClientReadBookModelKmm(
    private val id: Int,
    private val title: String,
    private val contentType: ContentTypeKmm,
    private val subType: ContentSubTypeKmm?,
    private val catalogId: Int,
    private val fileType: FileTypeKmm,
    private val stars: Float,
    public val readProgress: Float,
    public val clientReadType: ClientReadTypeKmm,
    public val updatedTimestamp: Long,
    public val updatedDateTime: String,
    private val authors: List<BasePersonModelKmm>,
    private val badges: List<BaseBadgeModelKmm>,
    private val relations: List<BaseRelationModelKmm>,
    public val isPreview: Boolean,
    public val imageUrl: ImageUrlModelKmm,
    public val parentId: Int?,
    public val numberInParent: Int?,
    private val access: ContentAccessModelKmm,
    private val canSell: Boolean?,
) : ContentKmm {
    override fun getAccess(): ContentAccessModelKmm {
        return access
    }

    override fun getAuthors(): List<BasePersonModelKmm> {
        return authors
    }

    override fun getBadges(): List<BaseBadgeModelKmm> {
        return badges
    }

    /**
     * This can return null, so callers must handle the missing case themselves.
     */
    override fun getCanSell(): Boolean? {
        return canSell
    }

    override fun getCatalogId(): Int {
        return catalogId
    }

    override fun getContentType(): ContentTypeKmm {
        return contentType
    }

    override fun getFileType(): FileTypeKmm {
        return fileType
    }

    override fun getId(): Int {
        return id
    }

    override fun getRelations(): List<BaseRelationModelKmm> {
        return relations
    }

    /**
     * The value is returned as given. No range is enforced on it here.
     */
    override fun getStars(): Float {
        return stars
    }

    override fun getSubType(): ContentSubTypeKmm? {
        return subType
    }

    override fun getTitle(): String {
        return title
    }
}
