/*
 * Models the detail card for one catalogue item as a closed set of five immutable variants:
 * audiobook, printed book, comics, periodical and summary. Each variant is a data class that
 * implements the Content properties itself and passes its annotation, age, genres and collections
 * up to the sealed base. Code holding a MultiCardModel can therefore read those four without a
 * type check, and uses a when over the subtypes for everything else. The base constructor
 * properties are marked @Transient, so their JVM fields are skipped by serialization while each
 * subtype keeps its own overriding copy. In every variant, age defaults to null and access
 * defaults to a new ContentAccessModel.
 */
package ru.telvolin.books.entity.pojo.multicard

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

/**
 * Модель данных для карточки произведения.
 */
sealed class MultiCardModel(
    @Transient open val annotation: String,
    @Transient open val age: Int?,
    @Transient open val genres: List<BaseGenreModel>,
    @Transient open val collections: SearchOutputModel<SimplePileModel>
) : Content {
    /**
     * Данные аудиокниги.
     */
    data class AudioBook(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        override val age: Int? = null,
        val sequences: List<OrderSequenceModel>,
        override val genres: List<BaseGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        override val collections: SearchOutputModel<SimplePileModel>,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        override val liveImageUrl: ImageUrlModel?,
        val audioSeconds: Int,
        val writtenYear: Int,
        val originalTitle: String,
        val isbn: String,
        val releaseLabel: String,
        val publishers: List<BasePublisherModel>,
        val tags: List<BaseTagModel>,
        val quotations: SearchOutputModel<BaseQuotationModel>,
        val translators: List<BasePersonModel>,
        val readers: List<BasePersonModel>,
        val language: BaseLanguageModel?,
        val authorAudioBooks: SearchOutputModel<BaseBookItemCollection>,
        override val canSell: Boolean,
    ) : MultiCardModel(annotation, age, genres, collections) {

        // Аудиокниги сравниваются только по id
        override fun equals(other: Any?): Boolean = other is AudioBook && other.id == id

        /**
         * Hashing only id keeps this consistent with the id-only equals above. Two AudioBook
         * instances that share an id count as one key in hash sets and maps even when the rest of
         * their data differs. For example, cards with id 42 and different star ratings both hash
         * to 42, because Int.hashCode returns the value itself. Because equals also requires the
         * other object to be an AudioBook, an AudioBook never equals a card of another subtype
         * that has the same id.
         */
        override fun hashCode(): Int = id.hashCode()
    }

    /**
     * Данные печатной книги.
     */
    data class TextBook(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        override val age: Int? = null,
        val sequences: List<OrderSequenceModel>,
        override val genres: List<BaseGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        override val collections: SearchOutputModel<SimplePileModel>,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        override val liveImageUrl: ImageUrlModel?,
        val readSeconds: Int,
        val writtenYear: Int,
        val originalTitle: String,
        val isbn: String,
        val releaseLabel: String,
        val publishers: List<BasePublisherModel>,
        val tags: List<BaseTagModel>,
        val quotations: SearchOutputModel<BaseQuotationModel>,
        val translators: List<BasePersonModel>,
        val language: BaseLanguageModel?,
        val authorBooks: SearchOutputModel<BaseBookItemCollection>,
        override val canSell: Boolean,
    ) : MultiCardModel(annotation, age, genres, collections)

    /**
     * Данные комикса.
     */
    data class Comics(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        override val age: Int? = null,
        val sequence: SearchSequenceOutputModel<SequenceContentModel>,
        override val genres: List<BaseGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        override val collections: SearchOutputModel<SimplePileModel>,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        override val liveImageUrl: ImageUrlModel?,
        val readSeconds: Int,
        val writtenYear: Int,
        val originalTitle: String,
        val isbn: String,
        val releaseLabel: String,
        val publishers: List<BasePublisherModel>,
        val tags: List<BaseTagModel>,
        val quotations: SearchOutputModel<BaseQuotationModel>,
        val translators: List<BasePersonModel>,
        val language: BaseLanguageModel?,
        val authorBooks: SearchOutputModel<BaseBookItemCollection>,
        override val canSell: Boolean,
    ) : MultiCardModel(annotation, age, genres, collections)

    /**
     * Данные печатной прессы
     */
    data class Pressa(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        override val age: Int? = null,
        val sequences: List<OrderSequenceModel>,
        override val genres: List<BaseGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        override val collections: SearchOutputModel<SimplePileModel>,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        override val liveImageUrl: ImageUrlModel?,
        val publishers: List<BasePublisherModel>,
        val publishedYear: Int,
        val originalTitle: String,
        val isbn: String,
        override val canSell: Boolean,
    ) : MultiCardModel(annotation, age, genres, collections)

    /**
     * Данные краткого содержания произведения.
     */
    data class Summary(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        override val age: Int? = null,
        val sequences: List<OrderSequenceModel>,
        override val genres: List<BaseGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        override val collections: SearchOutputModel<SimplePileModel>,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        override val liveImageUrl: ImageUrlModel?,
        val readSeconds: Int,
        val relatedReadSeconds: Int,
        val relatedAudioSeconds: Int,
        val authorAnnotation: String,
        val releaseLabel: String,
        val tags: List<BaseTagModel>,
        override val canSell: Boolean,
    ) : MultiCardModel(annotation, age, genres, collections)

    // =========================== equals ===========================
    // сравнение только по id

    override fun equals(other: Any?): Boolean = other is MultiCardModel && other.id == id

    /**
     * Derives the hash from id alone so that it agrees with the id-only equals above, since cards
     * that are equal must produce the same hash. Any field later added to equals would have to be
     * added here as well. For an id of 7 the result is 7.
     */
    override fun hashCode(): Int = id.hashCode()
    // ==============================================================
}
