package ru.telvolin.books.octopus.entity.response.cards.podcast

import ru.telvolin.books.octopus.entity.kmm.content.PodcastOfflineContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm

/**
 * Эпизод подкаста.
 */
public class PodcastEpisodeModelKmm(
    override val annotation: String,
    public val age: Int? = null,
    public val originalTitle: String = "",
    public val language: BaseLanguageModelKmm? = null,
    public val publishers: List<BasePublisherModelKmm> = emptyList(),
    public val hosts: List<BasePersonModelKmm> = emptyList(),
    public val genres: List<BaseGenreModelKmm> = emptyList(),
    public val episodesCount: Int = 0,
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val fileType: FileTypeKmm,
    override val catalogId: Int,
    override val stars: Float,
    override val imageUrl: ImageUrlModelKmm,
    override val authors: List<BasePersonModelKmm> = emptyList(),
    public val badges: List<BaseBadgeModelKmm> = emptyList(),
    public val relations: List<BaseRelationModelKmm> = emptyList(),
    public val liveImageUrl: ImageUrlModelKmm? = null,
    override val subType: ContentSubTypeKmm? = null,
    public val audioSeconds: Int,
    public val publishedTimestamp: Long = 0,
    public val publishedDateTimeUtc: String = "",
    public val podcastEpisodes: SearchOutputModelKmm<BaseBookModelKmm>? = null,
    public val isAdult: Boolean,
    public val parent: EpisodeParentModelKmm? = null,
    override val parentId: Int,
    override val numberInParent: Int,
    override val fileInfo: ContentFileModelKmm,
    override val duration: Int? = null,
    override val writtenYear: Int? = null,
    public val canSell: Boolean?,
    public val access: ContentAccessModelKmm
) : PodcastOfflineContentKmm
