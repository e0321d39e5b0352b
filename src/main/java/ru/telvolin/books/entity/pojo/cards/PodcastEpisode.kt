/*
 * Holds one podcast episode as a fixed set of values that implements EpisodeContent, and treats
 * the numeric id as its whole identity. Equality and hashing look only at id, while toString
 * prints every property, including the private publishedDateTimeUtc, which nothing else in this
 * class reads.
 */
package ru.telvolin.books.entity.pojo.cards

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * A plain class, not a data class, so it has no copy or destructuring. Every value is set once in
 * the constructor.
 */
class PodcastEpisode(
    override val id: Int,
    override val title: String,
    override val contentType: ContentType,
    override val fileType: FileType,
    override val catalogId: Int,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val stars: Float,
    override val access: ContentAccessModel,
    override val parentId: Int,
    override val numberInParent: Int,
    override val fileInfo: Link,
    override val imageUrl: ImageUrlModel,
    override val liveImageUrl: ImageUrlModel?,
    val annotation: String,
    override val publishedTimestamp: Long,
    private val publishedDateTimeUtc: String,
    val audioPosition: AudioPosition?,
    override val parent: EpisodeParentModel?,
    override val authors: List<BasePersonModel>,
    override val canSell: Boolean,
) : EpisodeContent {
    /**
     * Two episodes with the same id are equal even when other fields differ. For example, id 7
     * with stars 4.0 equals id 7 with stars 5.0, so spotting changed content needs a
     * field-by-field comparison.
     */
    override fun equals(other: Any?): Boolean = other is PodcastEpisode && other.id == id

    /**
     * Uses only id, which keeps it consistent with equals: equal ids always give equal hashes.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String {
        // Nullable properties such as liveImageUrl, audioPosition and parent print as null when
        // absent.
        return "PodcastEpisode(id=$id, title=$title, contentType=$contentType, fileType=$fileType, catalogId=$catalogId, badges=$badges, relations=$relations, stars=$stars, access=$access, parentId=$parentId, numberInParent=$numberInParent, fileInfo=$fileInfo, imageUrl=$imageUrl, liveImageUrl=$liveImageUrl, annotation=$annotation, publishedTimestamp=$publishedTimestamp, publishedDateTimeUtc=$publishedDateTimeUtc, audioPosition=$audioPosition, parent=$parent, authors=$authors, canSell=$canSell)"
    }
}
