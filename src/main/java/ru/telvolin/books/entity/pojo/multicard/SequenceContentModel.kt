/*
 * Describes one entry of a sequence as a Content implementation, adding an optional order to the
 * shared content fields. It treats the entry as a value: equals checks the fields one by one and
 * returns false at the first difference, hashCode folds the same fields in the same order with the
 * factor 31, and toString lists each one.
 */
package ru.telvolin.books.entity.pojo.multicard

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.Content

/**
 * All Content properties come in through the constructor as read-only vals.
 */
public class SequenceContentModel(
    override val id: Int,
    override val title: String,
    override val contentType: ContentType,
    override val fileType: FileType,
    override val catalogId: Int,
    override val authors: List<BasePersonModel>,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val stars: Float,
    override val imageUrl: ImageUrlModel,
    override val access: ContentAccessModel,
    override val liveImageUrl: ImageUrlModel?,
    public val order: Int?,
    override val canSell: Boolean,
) : Content {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SequenceContentModel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (contentType != other.contentType) return false
        if (fileType != other.fileType) return false
        if (catalogId != other.catalogId) return false
        if (authors != other.authors) return false
        if (badges != other.badges) return false
        if (relations != other.relations) return false
        // Floats are compared with compareTo, not !=, so NaN stars count as equal to NaN and 0.0f
        // differs from -0.0f, which matches Float.hashCode.
        if (stars.compareTo(other.stars) != 0) return false
        if (imageUrl != other.imageUrl) return false
        if (access != other.access) return false
        if (liveImageUrl != other.liveImageUrl) return false
        // A null order equals only another null order.
        if (order != other.order) return false
        if (canSell != other.canSell) return false

        return true
    }

    /**
     * For example, starting from an id of 7 and adding a title whose hash is 3 gives 31 * 7 + 3 =
     * 220; each later field repeats this step, and Int overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + catalogId.hashCode()
        result = 31 * result + authors.hashCode()
        result = 31 * result + badges.hashCode()
        result = 31 * result + relations.hashCode()
        result = 31 * result + stars.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + access.hashCode()
        // Absent nullable fields add 0, so two instances that both lack liveImageUrl or order
        // still hash alike.
        result = 31 * result + (liveImageUrl?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + canSell.hashCode()
        return result
    }

    /**
     * Prints the fields in declaration order; nested lists and models show through their own
     * toString.
     */
    override fun toString(): String {
        return "SequenceContentModel(" +
            "id=$id, " +
            "title=$title, " +
            "contentType=$contentType, " +
            "fileType=$fileType, " +
            "catalogId=$catalogId, " +
            "authors=$authors, " +
            "badges=$badges, " +
            "relations=$relations, " +
            "stars=$stars, " +
            "imageUrl=$imageUrl, " +
            "access=$access, " +
            "liveImageUrl=$liveImageUrl, " +
            "order=$order, " +
            "canSell=$canSell" +
            ")"
    }
}
