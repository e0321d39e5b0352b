/*
 * Holds a person's profile: name, roles, annotations and image, plus a separate optional search
 * result for each role and content type, and for sequences, genres and publishers. Equality
 * compares every one of the eighteen constructor values. hashCode folds the same values in the
 * same order, so the two stay consistent. toString prints all values, including the private id and
 * extraAnnotation, which have no other public read path.
 */
package ru.telvolin.books.entity.pojo.cards

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel

/**
 * Not a data class, so there is no copy or componentN. The hand-written equals, hashCode and
 * toString below each list every constructor value and must all be extended together when one is
 * added.
 */
class PersonCard(
    private val id: Int,
    val totalContentCount: Int,
    val name: String,
    val roles: String,
    val annotation: String,
    private val extraAnnotation: String,
    val imageUrlModel: ImageUrlModel,
    val authorBooks: SearchOutputModel<BaseBookItemCollection>?,
    val authorComics: SearchOutputModel<BaseBookItemCollection>?,
    val authorAudioBooks: SearchOutputModel<BaseBookItemCollection>?,
    val authorPodcasts: SearchOutputModel<BaseBookItemCollection>?,
    val readerAudioBooks: SearchOutputModel<BaseBookItemCollection>?,
    val translatorBooks: SearchOutputModel<BaseBookItemCollection>?,
    val translatorAudioBooks: SearchOutputModel<BaseBookItemCollection>?,
    val hostPodcasts: SearchOutputModel<BaseBookItemCollection>?,
    val sequences: SearchOutputModel<SearchSequenceModel>?,
    val genres: SearchOutputModel<BaseGenreModel>?,
    val publishers: SearchOutputModel<BasePublisherModel>?
) {
    override fun equals(other: Any?): Boolean {
        // The same reference skips the field-by-field checks.
        if (this === other) return true
        // Rejects null and other types; the class is final, so no subclass can make the comparison
        // asymmetric.
        if (other !is PersonCard) return false

        // Any single mismatch returns false at once. The order of the checks affects only speed,
        // not the result.
        if (id != other.id) return false
        if (totalContentCount != other.totalContentCount) return false
        if (name != other.name) return false
        if (roles != other.roles) return false
        if (annotation != other.annotation) return false
        if (extraAnnotation != other.extraAnnotation) return false
        if (imageUrlModel != other.imageUrlModel) return false
        // The nullable groups use ==, so null equals null and null never equals a present result.
        // Present results are compared with SearchOutputModel's own equals.
        if (authorBooks != other.authorBooks) return false
        if (authorComics != other.authorComics) return false
        if (authorAudioBooks != other.authorAudioBooks) return false
        if (authorPodcasts != other.authorPodcasts) return false
        if (readerAudioBooks != other.readerAudioBooks) return false
        if (translatorBooks != other.translatorBooks) return false
        if (translatorAudioBooks != other.translatorAudioBooks) return false
        if (hostPodcasts != other.hostPodcasts) return false
        if (sequences != other.sequences) return false
        if (genres != other.genres) return false
        if (publishers != other.publishers) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold: each step computes result = 31 * previous + that value's
        // hash, and Int overflow wraps silently. With only the first two values, id 2 and
        // totalContentCount 3 give 31 * 2 + 3 = 65.
        var result = id.hashCode()
        result = 31 * result + totalContentCount.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + roles.hashCode()
        result = 31 * result + annotation.hashCode()
        result = 31 * result + extraAnnotation.hashCode()
        result = 31 * result + imageUrlModel.hashCode()
        // A null group adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (authorBooks?.hashCode() ?: 0)
        result = 31 * result + (authorComics?.hashCode() ?: 0)
        result = 31 * result + (authorAudioBooks?.hashCode() ?: 0)
        result = 31 * result + (authorPodcasts?.hashCode() ?: 0)
        result = 31 * result + (readerAudioBooks?.hashCode() ?: 0)
        result = 31 * result + (translatorBooks?.hashCode() ?: 0)
        result = 31 * result + (translatorAudioBooks?.hashCode() ?: 0)
        result = 31 * result + (hostPodcasts?.hashCode() ?: 0)
        result = 31 * result + (sequences?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        result = 31 * result + (publishers?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested results print through their own toString, so the text can be long for people with
     * many items.
     */
    override fun toString(): String {
        return "PersonCard(id=$id, totalContentCount=$totalContentCount, name=$name, roles=$roles, annotation=$annotation, extraAnnotation=$extraAnnotation, imageUrlModel=$imageUrlModel, authorBooks=$authorBooks, authorComics=$authorComics, authorAudioBooks=$authorAudioBooks, authorPodcasts=$authorPodcasts, readerAudioBooks=$readerAudioBooks, translatorBooks=$translatorBooks, translatorAudioBooks=$translatorAudioBooks, hostPodcasts=$hostPodcasts, sequences=$sequences, genres=$genres, publishers=$publishers)"
    }
}
