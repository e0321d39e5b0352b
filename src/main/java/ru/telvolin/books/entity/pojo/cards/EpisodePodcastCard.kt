/*
 * Holds one podcast episode as an EpisodeContent, carrying its catalog, access, media, people and
 * parent data in read-only properties. Identity rests on id alone, because equals and hashCode
 * both use only id. So two cards with the same id but different titles, access or episode lists
 * count as equal in sets and maps. toString lists every property, including the two private ones
 * that are otherwise not readable from outside.
 */
package ru.telvolin.books.entity.pojo.cards

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Properties marked override come from EpisodeContent. isAdult, annotation, age, languageModel,
 * publishers, hosts, genres, audioSeconds and podcastEpisodes belong to this class only.
 * originalTitle and publishedDateTime are private and appear only in toString.
 */
class EpisodePodcastCard(
    override val id: Int,
    override val title: String,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val stars: Float,
    override val access: ContentAccessModel,
    override val parentId: Int,
    override val numberInParent: Int,
    override val catalogId: Int,
    override val contentType: ContentType,
    override val fileType: FileType,
    override val authors: List<BasePersonModel>,
    override val imageUrl: ImageUrlModel,
    override val liveImageUrl: ImageUrlModel?,
    val isAdult: Boolean,
    val annotation: String,
    val age: Int?,
    private val originalTitle: String,
    val languageModel: BaseLanguageModel?,
    val publishers: List<BasePublisherModel>,
    val hosts: List<BasePersonModel>,
    val genres: List<BaseGenreModel>,
    val audioSeconds: Int,
    override val publishedTimestamp: Long,
    override val fileInfo: Link,
    private val publishedDateTime: String,
    val podcastEpisodes: List<BaseBookItemCollection>,
    override val parent: EpisodeParentModel?,
    override val canSell: Boolean
) : EpisodeContent {

    /**
     * True only for another EpisodePodcastCard with the same id, and null fails the is check. No
     * other field is compared, so cards with id 5 and titles A and B are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is EpisodePodcastCard && other.id == id
    }

    /**
     * Stays consistent with equals because both depend only on id. An Int hashes to its own value,
     * so id 42 gives 42.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Written by hand because the class is not a data class.
     */
    override fun toString(): String {
        return "EpisodePodcastCard(id=$id, title=$title, badges=$badges, relations=$relations, stars=$stars, " +
            "access=$access, parentId=$parentId, numberInParent=$numberInParent, catalogId=$catalogId, " +
            "contentType=$contentType, fileType=$fileType, authors=$authors, imageUrl=$imageUrl, " +
            "liveImageUrl=$liveImageUrl, isAdult=$isAdult, annotation=$annotation, age=$age, " +
            "originalTitle=$originalTitle, languageModel=$languageModel, publishers=$publishers, hosts=$hosts, " +
            "genres=$genres, audioSeconds=$audioSeconds, publishedTimestamp=$publishedTimestamp, " +
            "fileInfo=$fileInfo, publishedDateTime=$publishedDateTime, podcastEpisodes=$podcastEpisodes, " +
            "parent=$parent, canSell=$canSell)"
    }
}
