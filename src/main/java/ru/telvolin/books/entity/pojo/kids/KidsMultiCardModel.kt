/*
 * Models the detail card for a children's title as a sealed hierarchy with three variants, text
 * book, audio book and comics book, each implementing Content and carrying the metadata the card
 * shows. Each variant passes annotation, genres, collections and minAge up to the base
 * constructor, which keeps them in transient fields, while the variant also keeps its own copies.
 * Equality differs per variant: TextBook and ComicsBook compare and hash every constructor field,
 * AudioBook compares only id within its own type, and the base defines id-only equality across any
 * variant. Each variant's toString prints every field, private ones included.
 */
package ru.telvolin.books.entity.pojo.kids

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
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
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

/**
 * The four constructor properties carry kotlin.jvm.Transient, so the base class's backing fields
 * are flagged transient for JVM serialization and are skipped by serializers that honour that
 * flag. The subclasses declare their own non-transient properties with the same names and pass the
 * same values up, so each value is stored twice. annotation is open and every variant overrides
 * it, so reads through the base type return the variant's copy.
 */
sealed class KidsMultiCardModel(
    @Transient open val annotation: String,
    @Transient private val genres: List<KidsGenreModel>,
    @Transient private val collections: SearchOutputModel<SimplePileModel>,
    @Transient private val minAge: Int,
) : Content {

    // Only one value required for equals check
    override fun equals(other: Any?): Boolean {
        // Two cards are equal here when the other object is any KidsMultiCardModel with the same
        // id, whatever its variant; id is declared by Content and supplied by each variant. All
        // three variants in this file override this method, so it decides equality only for a
        // variant that does not.
        return other is KidsMultiCardModel && other.id == id
    }

    // Only one value required for hashCode count
    override fun hashCode(): Int {
        // Matches the id-only equals above: equal ids give equal hash codes, and Int.hashCode
        // returns the value itself, so id 42 hashes to 42.
        return id.hashCode()
    }

    /**
     * Text variant: readSeconds and writtenYear are public, the other non-Content fields are
     * private, and access defaults to a fresh ContentAccessModel. Because sequences and later
     * parameters follow the defaulted access, a caller that omits access must pass those later
     * arguments by name.
     */
    class TextBook(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        private val genres: List<KidsGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        private val collections: SearchOutputModel<SimplePileModel>,
        private val minAge: Int,
        override val imageUrl: ImageUrlModel,
        override val liveImageUrl: ImageUrlModel?,
        override val access: ContentAccessModel = ContentAccessModel(),
        private val sequences: List<OrderSequenceModel>,
        val readSeconds: Int,
        val writtenYear: Int,
        private val originalTitle: String,
        private val isbn: String,
        private val publishers: List<BasePublisherModel>,
        private val tags: List<BaseTagModel>,
        private val quotations: SearchOutputModel<BaseQuotationModel>,
        private val translators: List<BasePersonModel>,
        private val language: BaseLanguageModel?,
        private val authorBooks: SearchOutputModel<BaseBookItemCollection>,
        override val canSell: Boolean,
    ) : KidsMultiCardModel(annotation, genres, collections, minAge) {
        /**
         * Written by hand, so it includes private fields such as genres, isbn and authorBooks; a
         * field added to the constructor is printed only if it is added here too.
         */
        override fun toString(): String {
            return "TextBook(id=$id, title=$title, contentType=$contentType, fileType=$fileType, catalogId=$catalogId, stars=$stars, annotation=$annotation, genres=$genres, authors=$authors, badges=$badges, relations=$relations, collections=$collections, minAge=$minAge, imageUrl=$imageUrl, liveImageUrl=$liveImageUrl, access=$access, sequences=$sequences, readSeconds=$readSeconds, writtenYear=$writtenYear, originalTitle=$originalTitle, isbn=$isbn, publishers=$publishers, tags=$tags, quotations=$quotations, translators=$translators, language=$language, authorBooks=$authorBooks, canSell=$canSell)"
        }

        /**
         * Structural equality over all 28 constructor fields, checked in declaration order and
         * stopping at the first mismatch. A new field belongs both here and in hashCode, since
         * hashing a field that equals ignores would let equal objects hash differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact TextBook type, so an AudioBook or ComicsBook with the same id is
            // not equal to this one, unlike the base-class rule.
            if (other !is TextBook) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (contentType != other.contentType) return false
            if (fileType != other.fileType) return false
            if (catalogId != other.catalogId) return false
            // Float.compareTo is used instead of != so that NaN equals NaN and 0.0f differs from
            // -0.0f, which matches how Float.hashCode treats those values; with != two NaN ratings
            // would be unequal and equals would not be reflexive for them.
            if (stars.compareTo(other.stars) != 0) return false
            if (annotation != other.annotation) return false
            if (genres != other.genres) return false
            if (authors != other.authors) return false
            if (badges != other.badges) return false
            if (relations != other.relations) return false
            if (collections != other.collections) return false
            if (minAge != other.minAge) return false
            if (imageUrl != other.imageUrl) return false
            if (liveImageUrl != other.liveImageUrl) return false
            if (access != other.access) return false
            if (sequences != other.sequences) return false
            if (readSeconds != other.readSeconds) return false
            if (writtenYear != other.writtenYear) return false
            if (originalTitle != other.originalTitle) return false
            if (isbn != other.isbn) return false
            if (publishers != other.publishers) return false
            if (tags != other.tags) return false
            if (quotations != other.quotations) return false
            if (translators != other.translators) return false
            if (language != other.language) return false
            if (authorBooks != other.authorBooks) return false
            return canSell == other.canSell
        }

        override fun hashCode(): Int {
            // 31-multiplier hash over the same 28 fields that equals compares, in the same order;
            // Int arithmetic wraps on overflow, which does no harm to a hash. For example, with id
            // 2 the running value starts at 2, and after the title step it is 62 plus the title's
            // hash.
            var result = id.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + contentType.hashCode()
            result = result * 31 + fileType.hashCode()
            result = result * 31 + catalogId.hashCode()
            result = result * 31 + stars.hashCode()
            result = result * 31 + annotation.hashCode()
            result = result * 31 + genres.hashCode()
            result = result * 31 + authors.hashCode()
            result = result * 31 + badges.hashCode()
            result = result * 31 + relations.hashCode()
            result = result * 31 + collections.hashCode()
            result = result * 31 + minAge.hashCode()
            result = result * 31 + imageUrl.hashCode()
            // A null liveImageUrl contributes 0, so null mixes in the same way as a value hashing
            // to 0; equals still tells the two apart.
            result = result * 31 + (liveImageUrl?.hashCode() ?: 0)
            result = result * 31 + access.hashCode()
            result = result * 31 + sequences.hashCode()
            result = result * 31 + readSeconds.hashCode()
            result = result * 31 + writtenYear.hashCode()
            result = result * 31 + originalTitle.hashCode()
            result = result * 31 + isbn.hashCode()
            result = result * 31 + publishers.hashCode()
            result = result * 31 + tags.hashCode()
            result = result * 31 + quotations.hashCode()
            result = result * 31 + translators.hashCode()
            // language is nullable too and falls back to 0 in the same way.
            result = result * 31 + (language?.hashCode() ?: 0)
            result = result * 31 + authorBooks.hashCode()
            result = result * 31 + canSell.hashCode()
            return result
        }
    }

    /**
     * Audio variant: it has audioSeconds instead of readSeconds, adds readers and
     * authorAudioBooks, and takes liveImageUrl near the end of the parameter list, so positional
     * calls differ from TextBook's order.
     */
    class AudioBook(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        private val genres: List<KidsGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        private val collections: SearchOutputModel<SimplePileModel>,
        private val minAge: Int,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        private val sequences: List<OrderSequenceModel>,
        val audioSeconds: Int,
        val writtenYear: Int,
        private val originalTitle: String,
        private val isbn: String,
        private val publishers: List<BasePublisherModel>,
        private val tags: List<BaseTagModel>,
        private val quotations: SearchOutputModel<BaseQuotationModel>,
        private val translators: List<BasePersonModel>,
        private val readers: List<BasePersonModel>,
        private val language: BaseLanguageModel?,
        private val authorAudioBooks: SearchOutputModel<BaseBookItemCollection>,
        override val liveImageUrl: ImageUrlModel?,
        override val canSell: Boolean,
    ) : KidsMultiCardModel(annotation, genres, collections, minAge) {
        /**
         * Prints every field even though equality below looks only at id, so two equal AudioBook
         * objects can print differently.
         */
        override fun toString(): String {
            return "AudioBook(id=$id, title=$title, contentType=$contentType, fileType=$fileType, catalogId=$catalogId, stars=$stars, annotation=$annotation, genres=$genres, authors=$authors, badges=$badges, relations=$relations, collections=$collections, minAge=$minAge, imageUrl=$imageUrl, access=$access, sequences=$sequences, audioSeconds=$audioSeconds, writtenYear=$writtenYear, originalTitle=$originalTitle, isbn=$isbn, publishers=$publishers, tags=$tags, quotations=$quotations, translators=$translators, readers=$readers, language=$language, authorAudioBooks=$authorAudioBooks, liveImageUrl=$liveImageUrl, canSell=$canSell)"
        }

        // Only one value required for equals check
        override fun equals(other: Any?): Boolean {
            // Equality is by id alone, but only against another AudioBook: a TextBook or
            // ComicsBook sharing the id is not equal, while two AudioBook objects with the same id
            // but different titles or readers are.
            return other is AudioBook && other.id == id
        }

        // Only one value required for hashCode count
        override fun hashCode(): Int {
            // Consistent with the id-only equals; the hash is simply the id, so id 7 hashes to 7.
            return id.hashCode()
        }
    }

    /**
     * Comics variant: it holds a single sequence of type
     * SearchSequenceOutputModel<SequenceContentModel> in place of the sequences list the other two
     * variants use, and like AudioBook takes liveImageUrl near the end.
     */
    class ComicsBook(
        override val id: Int,
        override val title: String,
        override val contentType: ContentType,
        override val fileType: FileType,
        override val catalogId: Int,
        override val stars: Float,
        override val annotation: String,
        private val genres: List<KidsGenreModel>,
        override val authors: List<BasePersonModel>,
        override val badges: List<BaseBadgeModel>,
        override val relations: List<BaseRelationModel>,
        private val collections: SearchOutputModel<SimplePileModel>,
        private val minAge: Int,
        override val imageUrl: ImageUrlModel,
        override val access: ContentAccessModel = ContentAccessModel(),
        private val sequence: SearchSequenceOutputModel<SequenceContentModel>,
        val readSeconds: Int,
        val writtenYear: Int,
        private val originalTitle: String,
        private val isbn: String,
        private val publishers: List<BasePublisherModel>,
        private val tags: List<BaseTagModel>,
        private val quotations: SearchOutputModel<BaseQuotationModel>,
        private val translators: List<BasePersonModel>,
        private val language: BaseLanguageModel?,
        private val authorBooks: SearchOutputModel<BaseBookItemCollection>,
        override val liveImageUrl: ImageUrlModel?,
        override val canSell: Boolean,
    ) : KidsMultiCardModel(annotation, genres, collections, minAge) {
        /**
         * Hand-written like the other variants' toString, so a new field appears in the output
         * only once it is added here.
         */
        override fun toString(): String {
            return "ComicsBook(id=$id, title=$title, contentType=$contentType, fileType=$fileType, catalogId=$catalogId, stars=$stars, annotation=$annotation, genres=$genres, authors=$authors, badges=$badges, relations=$relations, collections=$collections, minAge=$minAge, imageUrl=$imageUrl, access=$access, sequence=$sequence, readSeconds=$readSeconds, writtenYear=$writtenYear, originalTitle=$originalTitle, isbn=$isbn, publishers=$publishers, tags=$tags, quotations=$quotations, translators=$translators, language=$language, authorBooks=$authorBooks, liveImageUrl=$liveImageUrl, canSell=$canSell)"
        }

        /**
         * Full structural equality like TextBook's over 28 fields, except that liveImageUrl is
         * checked second to last because that is where it sits in this constructor.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComicsBook) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (contentType != other.contentType) return false
            if (fileType != other.fileType) return false
            if (catalogId != other.catalogId) return false
            // Same total-order Float comparison as in TextBook, keeping equals in line with
            // stars.hashCode for NaN and signed zero.
            if (stars.compareTo(other.stars) != 0) return false
            if (annotation != other.annotation) return false
            if (genres != other.genres) return false
            if (authors != other.authors) return false
            if (badges != other.badges) return false
            if (relations != other.relations) return false
            if (collections != other.collections) return false
            if (minAge != other.minAge) return false
            if (imageUrl != other.imageUrl) return false
            if (access != other.access) return false
            // sequence is a single search-output model compared through its own equals, not a list
            // as in the other variants.
            if (sequence != other.sequence) return false
            if (readSeconds != other.readSeconds) return false
            if (writtenYear != other.writtenYear) return false
            if (originalTitle != other.originalTitle) return false
            if (isbn != other.isbn) return false
            if (publishers != other.publishers) return false
            if (tags != other.tags) return false
            if (quotations != other.quotations) return false
            if (translators != other.translators) return false
            if (language != other.language) return false
            if (authorBooks != other.authorBooks) return false
            // liveImageUrl is nullable; != handles a null on either side, so two nulls compare
            // equal and null against a value does not.
            if (liveImageUrl != other.liveImageUrl) return false
            return canSell == other.canSell
        }

        /**
         * Mixes the same 28 fields as equals, in the same order. Reordering lines here changes the
         * hash values but keeps hashCode consistent with equals, as long as both cover the same
         * set of fields.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + contentType.hashCode()
            result = result * 31 + fileType.hashCode()
            result = result * 31 + catalogId.hashCode()
            result = result * 31 + stars.hashCode()
            result = result * 31 + annotation.hashCode()
            result = result * 31 + genres.hashCode()
            result = result * 31 + authors.hashCode()
            result = result * 31 + badges.hashCode()
            result = result * 31 + relations.hashCode()
            result = result * 31 + collections.hashCode()
            result = result * 31 + minAge.hashCode()
            result = result * 31 + imageUrl.hashCode()
            result = result * 31 + access.hashCode()
            result = result * 31 + sequence.hashCode()
            result = result * 31 + readSeconds.hashCode()
            result = result * 31 + writtenYear.hashCode()
            result = result * 31 + originalTitle.hashCode()
            result = result * 31 + isbn.hashCode()
            result = result * 31 + publishers.hashCode()
            result = result * 31 + tags.hashCode()
            result = result * 31 + quotations.hashCode()
            result = result * 31 + translators.hashCode()
            result = result * 31 + (language?.hashCode() ?: 0)
            result = result * 31 + authorBooks.hashCode()
            // A null liveImageUrl contributes 0, as in TextBook.
            result = result * 31 + (liveImageUrl?.hashCode() ?: 0)
            result = result * 31 + canSell.hashCode()
            return result
        }
    }
}
