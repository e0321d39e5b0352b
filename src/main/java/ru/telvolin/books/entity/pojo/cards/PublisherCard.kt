/*
 * Holds a publisher's card: its id, content count, texts, image and five optional result sections
 * for books, comics, audiobooks, podcasts and sequences. Unlike PodcastEpisode, equality is
 * structural over all eleven properties. hashCode mixes the same properties in the same order, so
 * two cards with the same id but different content are unequal.
 */
package ru.telvolin.books.entity.pojo.cards

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel

/**
 * Each of the five result sections can be null on its own. equals and hashCode treat two nulls as
 * matching.
 */
class PublisherCard(
    val id: Int,
    val totalContentCount: Int,
    val name: String,
    val annotation: String,
    private val extraAnnotation: String,
    val imageUrlModel: ImageUrlModel,
    val books: SearchOutputModel<BaseBookItemCollection>?,
    val comics: SearchOutputModel<BaseBookItemCollection>?,
    val audioBooks: SearchOutputModel<BaseBookItemCollection>?,
    val podcasts: SearchOutputModel<BaseBookItemCollection>?,
    val sequences: SearchOutputModel<SearchSequenceModel>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only exact PublisherCard instances, which
        // keeps equals symmetric.
        if (other !is PublisherCard) return false

        // The integer fields are compared first, so a mismatched id returns before any strings or
        // nested results are compared.
        if (id != other.id) return false
        if (totalContentCount != other.totalContentCount) return false
        if (name != other.name) return false
        if (annotation != other.annotation) return false
        if (extraAnnotation != other.extraAnnotation) return false
        if (imageUrlModel != other.imageUrlModel) return false
        // For nullable values, != treats null against null as equal and null against non-null as
        // unequal. Otherwise it calls SearchOutputModel's equals.
        if (books != other.books) return false
        if (comics != other.comics) return false
        if (audioBooks != other.audioBooks) return false
        if (podcasts != other.podcasts) return false
        if (sequences != other.sequences) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step is 31 * previous + next hash. For example, id 1 and totalContentCount 2 give
        // 31 * 1 + 2 = 33 after the second step.
        var result = id.hashCode()
        result = 31 * result + totalContentCount.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + annotation.hashCode()
        result = 31 * result + extraAnnotation.hashCode()
        result = 31 * result + imageUrlModel.hashCode()
        // A null section adds 0, which matches equals treating two nulls as the same.
        result = 31 * result + (books?.hashCode() ?: 0)
        result = 31 * result + (comics?.hashCode() ?: 0)
        result = 31 * result + (audioBooks?.hashCode() ?: 0)
        result = 31 * result + (podcasts?.hashCode() ?: 0)
        result = 31 * result + (sequences?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Includes the private extraAnnotation, which is otherwise read only by equals and
        // hashCode.
        return "PublisherCard(id=$id, totalContentCount=$totalContentCount, name=$name, annotation=$annotation, extraAnnotation=$extraAnnotation, imageUrlModel=$imageUrlModel, books=$books, comics=$comics, audioBooks=$audioBooks, podcasts=$podcasts, sequences=$sequences)"
    }
}
