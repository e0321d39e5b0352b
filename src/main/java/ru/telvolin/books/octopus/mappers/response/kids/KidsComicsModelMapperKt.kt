/*
 * Converts a network kids comic into its KMM model, or returns null when a required field is
 * missing. The id, the mapped content type, the mapped file type and catalogId are required. Other
 * missing text fields become empty strings, and missing numbers become 0. Each nested list is
 * mapped with mapNotNull, so an entry whose own mapper returns null is dropped, and a missing list
 * becomes empty. Paged or grouped parts such as sequence, quotations, collections and author books
 * get a per-element mapper passed to their own toKmm, and they stay null when absent.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsComicsModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.search.sequence.toKmm
import ru.telvolin.books.octopus.mappers.response.sequence.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseQuotationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseTagModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsComicsModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * A comic is dropped (null) in more cases than its genres are: a genre only needs an id, but the
 * comic also needs content type, file type and catalogId.
 */
fun KidsComicsModelNet.toKmm(): KidsComicsModelKmm? {
    // The let runs only for a non-null id. Any return null inside it exits the whole function, not
    // just the lambda.
    return this.id?.let {
        // Arguments run in the order written. So the lists above contentType are already mapped
        // before a missing contentType, fileType or catalogId makes the result null. For example,
        // a comic with id 5, full genres and a null catalogId still returns null. The minimum age
        // comes from the network age field and defaults to 0. A missing image becomes an empty
        // ImageUrlModelKmm instead of null. parentId and numberInParent are copied as they are, so
        // they may stay null.
        KidsComicsModelKmm(
            readSeconds = this.readSeconds ?: 0,
            writtenYear = this.writtenYear ?: 0,
            annotation = this.annotation ?: "",
            extraAnnotation = this.extraAnnotation ?: "",
            originalTitle = this.originalTitle ?: "",
            isbn = this.isbn ?: "",
            sequence = this.sequence?.toKmm(SequenceBookModelNet::toKmm),
            genres = this.genres?.mapNotNull(KidsGenreModelNet::toKmm).orEmpty(),
            publishers = this.publishers?.mapNotNull(BasePublisherModelNet::toKmm).orEmpty(),
            tags = this.tags?.mapNotNull(BaseTagModelNet::toKmm).orEmpty(),
            quotations = this.quotations?.toKmm(BaseQuotationModelNet::toKmm),
            collections = this.collections?.toKmm(GeneralPileModelNet::toKmm),
            translators = this.translators?.mapNotNull(BasePersonModelNet::toKmm).orEmpty(),
            language = this.language?.toKmm(),
            authorBooks = this.authorBooks?.toKmm(BaseBookModelNet::toKmm),
            id = it,
            title = this.title ?: "",
            contentType = this.contentType?.toKmm() ?: return null,
            subType = this.subType?.toKmm(),
            fileType = this.fileType?.toKmm() ?: return null,
            catalogId = this.catalogId ?: return null,
            minAge = this.age ?: 0,
            stars = this.stars.initContentRating(),
            authors = this.authors?.mapNotNull(BasePersonModelNet::toKmm).orEmpty(),
            badges = this.badges?.mapNotNull(BaseBadgeModelNet::toKmm).orEmpty(),
            relations = this.relations?.mapNotNull(BaseRelationModelNet::toKmm).orEmpty(),
            imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
            parentId = this.parentId,
            numberInParent = this.numberInParent,
        )
    }
}
