package ru.telvolin.books.octopus.entity.response.cards.podcast

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.entity.response.position.AudioPositionModelKmm

/**
 * Модель эпизода подкаста из списка.
 */
public class ListPodcastEpisodeModelKmm(
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val fileType: FileTypeKmm,
    override val catalogId: Int,
    override val badges: List<BaseBadgeModelKmm> = emptyList(),
    public val parentId: Int,
    public val numberInParent: Int,
    public val annotation: String,
    public val publishedTimestamp: Long,
    public val publishedDateTimeUtc: String,
    public val fileInfo: ContentFileModelKmm,
    public val audioPosition: AudioPositionModelKmm? = null,
    override val authors: List<BasePersonModelKmm>,
    public val imageUrl: ImageUrlModelKmm,
    public val liveImageUrl: ImageUrlModelKmm,
    public val parent: EpisodeParentModelKmm?,
    override val stars: Float = 0.0f,
    override val relations: List<BaseRelationModelKmm> = emptyList(),
    override val access: ContentAccessModelKmm,
    override val subType: ContentSubTypeKmm?,
    override val canSell: Boolean?
) : ContentKmm
