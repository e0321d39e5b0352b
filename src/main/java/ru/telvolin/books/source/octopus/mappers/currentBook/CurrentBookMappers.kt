/*
 * Converts the current reading book between the app's models and the shared-module types, in both
 * directions. Each of the three cases (School, App, Serial) has a pair of paths. Outgoing, the
 * content is split into a flat content record and a separately mapped author list. Incoming,
 * anonymous objects or a new BaseSchoolBook are rebuilt from those parts. Fields the shared types
 * do not carry come back as fixed defaults, so a round trip loses data; liveImageUrl, for example,
 * always returns empty.
 */
package ru.telvolin.books.source.octopus.mappers.currentBook

import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentBookKeyKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentContentKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentContentWithAuthorsKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentReadingBookKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolAuthorKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolBookKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolBookWithAuthorsKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSerialContentKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSerialContentWithAuthorsKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.toSubTypeKmm

/**
 * The when has no else branch, so a new CurrentBookKey value stops compilation until it is mapped
 * here.
 */
fun CurrentBookKey.toKmm(): CurrentBookKeyKmm {
    return when (this) {
        CurrentBookKey.LAST_BOOK_FOR_WIDGET -> CurrentBookKeyKmm.LAST_BOOK_FOR_WIDGET
        CurrentBookKey.READING_BOOK -> CurrentBookKeyKmm.READING_BOOK
        CurrentBookKey.LAST_BOOK -> CurrentBookKeyKmm.LAST_BOOK
    }
}


/**
 * Dispatches on the case and wraps the flattened content plus author list in the matching
 * shared-module case; toApp below performs the reverse.
 */
fun CurrentReadingBook.toKmm(): CurrentReadingBookKmm {
    return when (this) {
        is CurrentReadingBook.School -> CurrentReadingBookKmm.School(this.baseSchoolBook.toCurrentSchoolBookWithAuthorsKmm())
        is CurrentReadingBook.App -> CurrentReadingBookKmm.App(appContent.toCurrentAppBookWithAuthorsKmm())
        is CurrentReadingBook.Serial -> CurrentReadingBookKmm.Serial(serialContent.toCurrentSerialBookWithAuthorsKmm())
    }
}


/**
 * Splits the content into a plain content record and a separately mapped author list, the shape
 * the shared module expects.
 */
fun MediaContentWithAuthors.toCurrentAppBookWithAuthorsKmm(): CurrentContentWithAuthorsKmm {
    return CurrentContentWithAuthorsKmm(
        content = this.toCurrentContentKmm(),
        authors = this.toAuthorsListKmm()
    )
}

/**
 * toAuthorsListKmm is declared on MediaContentWithAuthors, so SerialContent is accepted as one and
 * its authors go through the same mapping as app books.
 */
fun SerialContent.toCurrentSerialBookWithAuthorsKmm(): CurrentSerialContentWithAuthorsKmm {
    return CurrentSerialContentWithAuthorsKmm(
        content = this.toCurrentSerialContentKmm(),
        authors = this.toAuthorsListKmm()
    )
}

/**
 * contentType is sent twice: as its own shared type and as subType through toSubTypeKmm.
 * toMediaContentWithAuthors recombines the two with contentType.toAppData(subType).
 */
fun MediaContentWithAuthors.toCurrentContentKmm(): CurrentContentKmm {
    return CurrentContentKmm(
        id = id,
        title = title,
        catalogId = catalogId,
        contentType = contentType.toKmm(),
        fileType = fileType.toKmm(),
        imageUrl = imageUrl.toKmm(),
        subType = contentType.toSubTypeKmm()
    )
}

/**
 * Carries the same fields as toCurrentContentKmm plus parentId and numberInParent, which
 * toSerialContentWithAuthors reads back unchanged.
 */
fun SerialContent.toCurrentSerialContentKmm(): CurrentSerialContentKmm {
    return CurrentSerialContentKmm(
        id = id,
        title = title,
        catalogId = catalogId,
        contentType = contentType.toKmm(),
        fileType = fileType.toKmm(),
        imageUrl = imageUrl.toKmm(),
        subType = contentType.toSubTypeKmm(),
        parentId = parentId,
        numberInParent = numberInParent
    )
}

/**
 * The order of the author list is kept, and an empty list maps to an empty list.
 */
fun MediaContentWithAuthors.toAuthorsListKmm(): List<BasePersonModelKmm> {
    return authors.map(BasePersonModel::toBasePersonKmm)
}

fun BasePersonModel.toBasePersonKmm(): BasePersonModelKmm {
    return BasePersonModelKmm(
        id = id,
        name = name,
        imageUrl = imageUrl.toKmm()
    )
}

fun BaseSchoolBook.toCurrentSchoolBookWithAuthorsKmm(): CurrentSchoolBookWithAuthorsKmm {
    return CurrentSchoolBookWithAuthorsKmm(
        schoolBook = this.toCurrentSchoolBookKmm(),
        authors = this.toSchoolAuthorsKmm()
    )
}

/**
 * The purchase, subscription and preview flags are written here, but toBaseSchoolBook does not
 * read them back.
 */
fun BaseSchoolBook.toCurrentSchoolBookKmm(): CurrentSchoolBookKmm {
    return CurrentSchoolBookKmm(
        id = id,
        title = title,
        isByPurchase = isByPurchase,
        isBySubscription = isBySubscription,
        hasPreview = hasPreview
    )
}

fun BaseSchoolBook.toSchoolAuthorsKmm(): List<CurrentSchoolAuthorKmm> {
    return authorsName.map(Author::toCurrentSchoolAuthorKmm)
}

fun Author.toCurrentSchoolAuthorKmm(): CurrentSchoolAuthorKmm {
    return CurrentSchoolAuthorKmm(
        id = id,
        name = name,
        count = count
    )
}


/**
 * Inverse of CurrentReadingBook.toKmm: each shared-module case rebuilds the matching app case.
 */
fun CurrentReadingBookKmm.toApp(): CurrentReadingBook {
    return when (this) {
        is CurrentReadingBookKmm.School -> CurrentReadingBook.School(baseSchoolBook = this.schoolContent.toBaseSchoolBook())
        is CurrentReadingBookKmm.App -> CurrentReadingBook.App(appContent = appContent.toMediaContentWithAuthors())
        is CurrentReadingBookKmm.Serial -> CurrentReadingBook.Serial(serialContent.toSerialContentWithAuthors())
    }
}

/**
 * Returns an anonymous MediaContentWithAuthors whose properties are all evaluated once, when the
 * object is built, rather than read through from the source on each access.
 */
fun CurrentContentWithAuthorsKmm.toMediaContentWithAuthors(): MediaContentWithAuthors {
    return object : MediaContentWithAuthors {
        override val authors: List<BasePersonModel> = this@toMediaContentWithAuthors.authors.map(BasePersonModelKmm::toAppData)
        override val imageUrl: ImageUrlModel = this@toMediaContentWithAuthors.content.imageUrl.toAppData()
        override val catalogId: Int = this@toMediaContentWithAuthors.content.catalogId
        /**
         * The shared type carries no live image, so this is always an empty ImageUrlModel.
         */
        override val liveImageUrl: ImageUrlModel = ImageUrlModel()
        override val contentType: ContentType = this@toMediaContentWithAuthors.content.contentType.toAppData(this@toMediaContentWithAuthors.content.subType)
        override val fileType: FileType = this@toMediaContentWithAuthors.content.fileType.toAppData()
        override val id: Int = this@toMediaContentWithAuthors.content.id
        override val title: String = this@toMediaContentWithAuthors.content.title
    }
}

/**
 * Follows toMediaContentWithAuthors, with parentId and numberInParent copied back as well.
 */
fun CurrentSerialContentWithAuthorsKmm.toSerialContentWithAuthors(): SerialContent {
    return object : SerialContent {
        override val authors: List<BasePersonModel> = this@toSerialContentWithAuthors.authors.map(BasePersonModelKmm::toAppData)
        override val imageUrl: ImageUrlModel = this@toSerialContentWithAuthors.content.imageUrl.toAppData()
        override val catalogId: Int = this@toSerialContentWithAuthors.content.catalogId
        override val liveImageUrl: ImageUrlModel = ImageUrlModel()
        override val contentType: ContentType = this@toSerialContentWithAuthors.content.contentType.toAppData(this@toSerialContentWithAuthors.content.subType)
        override val fileType: FileType = this@toSerialContentWithAuthors.content.fileType.toAppData()
        override val id: Int = this@toSerialContentWithAuthors.content.id
        override val title: String = this@toSerialContentWithAuthors.content.title
        override val parentId: Int = this@toSerialContentWithAuthors.content.parentId
        override val numberInParent: Int = this@toSerialContentWithAuthors.content.numberInParent
        /**
         * Rating, badges, relations, access and canSell are not carried by the shared type. They
         * come back as 0, empty lists, a default ContentAccessModel and true, whatever the content
         * was when it was sent.
         */
        override val stars: Float = 0f
        override val badges: List<BaseBadgeModel> = emptyList()
        override val relations: List<BaseRelationModel> = emptyList()
        override val access: ContentAccessModel = ContentAccessModel()
        override val canSell: Boolean = true
    }
}

/**
 * Only id, title and authors survive the round trip; canSell is fixed to true and any other
 * BaseSchoolBook fields take their constructor defaults.
 */
fun CurrentSchoolBookWithAuthorsKmm.toBaseSchoolBook(): BaseSchoolBook {
    return BaseSchoolBook(
        id = schoolBook.id,
        title = schoolBook.title,
        authorsName = authors.map(CurrentSchoolAuthorKmm::toApp),
        canSell = true
    )
}

/**
 * Maps into Author's underscore-prefixed constructor parameters; id, name and count pass through
 * unchanged.
 */
fun CurrentSchoolAuthorKmm.toApp(): Author {
    return Author(
        _id = id,
        _name = name,
        _count = count
    )
}
