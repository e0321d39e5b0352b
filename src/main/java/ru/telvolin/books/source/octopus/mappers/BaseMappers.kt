/*
 * Converts between the octopus layer's Kmm models and the app's own entity models, with some types
 * mapped in both directions and others only into app data. Each extension maps one type and hands
 * nested fields to the other mappers here, so BaseBookModelKmm.toAppData fans out to the
 * content-type, file-type, badge, relation, image and access mappers. Enum and sealed-type mappers
 * use a `when` with no `else` where every case is listed, so a new constant on either side stops
 * compiling until it is mapped. Interface types become anonymous objects whose `val`s are read
 * once, when the object is built, so later changes to the source are not seen. No state is shared
 * between calls.
 */
package ru.telvolin.books.source.octopus.mappers

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BadgeColorModel
import ru.telvolin.books.entity.pojo.book.BadgeStylesModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.ModificationState
import ru.telvolin.books.entity.pojo.book.access.BadgeAccessIconType
import ru.telvolin.books.entity.pojo.book.access.BadgeAccessModel
import ru.telvolin.books.entity.pojo.book.access.BadgeAccessType
import ru.telvolin.books.entity.pojo.book.access.BadgesAccessListModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.book.access.RelationAccessModel
import ru.telvolin.books.entity.pojo.book.access.style.BadgeAccessStyleModel
import ru.telvolin.books.entity.pojo.book.access.style.BadgeAccessStylesModel
import ru.telvolin.books.entity.pojo.common.CommonAuthor
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.CommonAuthorKmm
import ru.telvolin.books.octopus.entity.kmm.wish.CommonCollectionKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.access.RelationAccessModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.AccessBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.AccessBadgesListModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.enums.AccessBadgeIconTypeModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.enums.AccessBadgeTypeModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.styles.AccessBadgeStyleModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.styles.AccessBadgeStylesModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BadgeColorModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BadgeStyleModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientPersonModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Two constants change name across the boundary: EDITED is sent as UPDATED and REMOVED as DELETED.
 * Only this app-to-Kmm direction is defined in this file.
 */
fun ModificationState.toKmm(): ModificationStateKmm {
    return when (this) {
        ModificationState.ADDED -> ModificationStateKmm.ADDED
        ModificationState.EDITED -> ModificationStateKmm.UPDATED
        ModificationState.REMOVED -> ModificationStateKmm.DELETED
        ModificationState.NONE -> ModificationStateKmm.NONE
    }
}

/**
 * subType is read only in the COMICS branch and ignored for every other type. For example, COMICS
 * with a null subType gives COMICS(DEFAULT), and BOOK with MANGA gives plain BOOK.
 */
fun ContentTypeKmm.toAppData(subType: ContentSubTypeKmm? = null): ContentType {
    return when (this) {
        ContentTypeKmm.BOOK -> ContentType.BOOK
        ContentTypeKmm.AUDIO -> ContentType.AUDIO
        ContentTypeKmm.PRESS -> ContentType.PRESS
        ContentTypeKmm.SUMMARY -> ContentType.SUMMARY
        ContentTypeKmm.PODCAST -> ContentType.PODCAST
        ContentTypeKmm.EPISODE -> ContentType.PODCAST_EPISODE
        ContentTypeKmm.COMICS -> ContentType.COMICS(subType.toAppData())
    }
}

/**
 * The receiver is nullable so callers can pass a missing subtype straight through. Null, or any
 * constant not listed here, falls into `else` and gives DEFAULT.
 */
fun ContentSubTypeKmm?.toAppData(): ComicsSubType {
    return when (this) {
        ContentSubTypeKmm.MANGA -> ComicsSubType.MANGA
        ContentSubTypeKmm.WEBTOON -> ComicsSubType.WEBTOON
        ContentSubTypeKmm.COMICS -> ComicsSubType.COMICS
        else -> ComicsSubType.DEFAULT
    }
}

/**
 * The comics subtype is dropped here. A caller that must keep it also calls toSubTypeKmm, as
 * MediaContent.toKmm does.
 */
fun ContentType.toKmm(): ContentTypeKmm {
    return when (this) {
        is ContentType.BOOK -> ContentTypeKmm.BOOK
        is ContentType.AUDIO -> ContentTypeKmm.AUDIO
        is ContentType.PRESS -> ContentTypeKmm.PRESS
        is ContentType.SUMMARY -> ContentTypeKmm.SUMMARY
        is ContentType.PODCAST -> ContentTypeKmm.PODCAST
        is ContentType.PODCAST_EPISODE -> ContentTypeKmm.EPISODE
        is ContentType.COMICS -> ContentTypeKmm.COMICS
    }
}

/**
 * The safe cast yields null for any type other than COMICS, which lands in `else`. DEFAULT lands
 * there too, so COMICS(DEFAULT) is sent with a null subtype and maps back to DEFAULT through
 * ContentSubTypeKmm?.toAppData.
 */
fun ContentType.toSubTypeKmm(): ContentSubTypeKmm? {
    return when ((this as? ContentType.COMICS)?.comicsSubType) {
        ComicsSubType.MANGA -> ContentSubTypeKmm.MANGA
        ComicsSubType.WEBTOON -> ContentSubTypeKmm.WEBTOON
        ComicsSubType.COMICS -> ContentSubTypeKmm.COMICS
        else -> null
    }
}

/**
 * Paired with FileType.toKmm below; both list the same three formats, so a round trip returns the
 * starting value.
 */
fun FileTypeKmm.toAppData(): FileType {
    return when (this) {
        FileTypeKmm.EPUB -> FileType.EPUB
        FileTypeKmm.MP3 -> FileType.MP3
        FileTypeKmm.PDF -> FileType.PDF
    }
}

fun FileType.toKmm(): FileTypeKmm {
    return when (this) {
        FileType.EPUB -> FileTypeKmm.EPUB
        FileType.MP3 -> FileTypeKmm.MP3
        FileType.PDF -> FileTypeKmm.PDF
    }
}

/**
 * catalogId, id and title are copied as they are, while the two enum fields go through their own
 * mappers.
 */
fun MediaContentKmm.toAppData(): MediaContent {
    return object : MediaContent {
        override val catalogId = this@toAppData.catalogId
        /**
         * The subtype is passed, so a COMICS value keeps the subType the source carries, and a
         * null subType becomes ComicsSubType.DEFAULT.
         */
        override val contentType = this@toAppData.contentType.toAppData(this@toAppData.subType)
        override val fileType = this@toAppData.fileType.toAppData()
        override val id = this@toAppData.id
        override val title = this@toAppData.title
    }
}

/**
 * subType has no source field of its own; it is derived from contentType, so it is non-null only
 * for COMICS with a subtype other than DEFAULT.
 */
fun MediaContent.toKmm(): MediaContentKmm {
    return object : MediaContentKmm {
        override val catalogId = this@toKmm.catalogId
        override val contentType = this@toKmm.contentType.toKmm()
        override val fileType = this@toKmm.fileType.toKmm()
        override val id = this@toKmm.id
        override val subType = this@toKmm.contentType.toSubTypeKmm()
        override val title = this@toKmm.title
    }
}

fun BasePersonModelKmm.toAppData(): BasePersonModel {
    return BasePersonModel(id = this.id, name = name, imageUrl = this.imageUrl.toAppData())
}

fun BaseBadgeModelKmm.toAppData(): BaseBadgeModel {
    // A null style gives null styles rather than a default style model.
    return BaseBadgeModel(id = this.id, name = this.name, styles = this.style?.toApp())
}

/**
 * Both theme variants are required here and each goes through BadgeColorModelKmm.toApp, unlike the
 * access-badge styles further down, where either theme may be null.
 */
fun BadgeStyleModelKmm.toApp(): BadgeStylesModel {
    return BadgeStylesModel(
        light = this.light.toApp(),
        dark = this.dark.toApp()
    )
}

fun BadgeColorModelKmm.toApp(): BadgeColorModel {
    return BadgeColorModel(backgroundColor = this.backgroundColor, textColor = this.textColor)
}

/**
 * A null badges value stays null, while contents is mapped item by item with
 * MediaContentKmm.toAppData, so an empty list stays empty.
 */
fun ContentAccessModelKmm.toAppData(): ContentAccessModel {
    return ContentAccessModel(
        badges = this.badges?.toAppData(),
        contents = this.contents.map { it.toAppData() },
        isPurchased = this.isPurchased
    )
}

fun RelationAccessModelKmm.toAppData(): RelationAccessModel {
    return RelationAccessModel(id = this.id, isAccessible = this.isAccessible, contentType = this.contentType.toAppData())
}

/**
 * The three orientation lists are mapped separately and keep their order and length.
 */
fun AccessBadgesListModelKmm.toAppData(): BadgesAccessListModel {
    return BadgesAccessListModel(
        horizontal = this.horizontal.map { it.toAppData() },
        vertical = this.vertical.map { it.toAppData() },
        multi = this.multi.map { it.toAppData() }
    )
}

/**
 * A missing text becomes an empty string, so the app model never holds null text. A missing style
 * stays null.
 */
fun AccessBadgeModelKmm.toAppData(): BadgeAccessModel {
    return BadgeAccessModel(
        type = this.type.toAppData(),
        text = this.text ?: "",
        icon = this.icon.toAppData(),
        style = this.style?.toAppData(),
    )
}

fun AccessBadgeTypeModelKmm.toAppData(): BadgeAccessType {
    return when (this) {
        AccessBadgeTypeModelKmm.SOLID -> BadgeAccessType.SOLID
        AccessBadgeTypeModelKmm.TRANSPARENT -> BadgeAccessType.TRANSPARENT
    }
}

/**
 * light and dark are each optional, so one theme can be present without the other.
 */
fun AccessBadgeStylesModelKmm.toAppData(): BadgeAccessStylesModel {
    return BadgeAccessStylesModel(
        light = this.light?.toAppData(),
        dark = this.dark?.toAppData(),
    )
}

fun AccessBadgeStyleModelKmm.toAppData(): BadgeAccessStyleModel {
    return BadgeAccessStyleModel(
        backgroundColor = this.backgroundColor,
        textColor = this.textColor
    )
}

fun AccessBadgeIconTypeModelKmm.toAppData(): BadgeAccessIconType {
    return when (this) {
        AccessBadgeIconTypeModelKmm.CLOCK -> BadgeAccessIconType.CLOCK
        AccessBadgeIconTypeModelKmm.STROKI -> BadgeAccessIconType.STROKI
    }
}

fun BaseRelationModelKmm.toAppData(): BaseRelationModel {
    return BaseRelationModel(
        id = this.id,
        contentType = this.contentType.toAppData(),
    )
}

/**
 * Each of the five size fields is copied unchanged, with no fallback between sizes when one is
 * missing.
 */
fun ImageUrlModelKmm.toAppData(): ImageUrlModel {
    return ImageUrlModel(
        extraSmall = this.extraSmall,
        middle = this.middle,
        small = this.small,
        large = this.large,
        extraLarge = this.extraLarge
    )
}

/**
 * The arguments are given in a different order than in the reverse mapper, but they are named, so
 * the order has no effect.
 */
fun ImageUrlModel.toKmm(): ImageUrlModelKmm {
    return ImageUrlModelKmm(
        extraSmall = this.extraSmall,
        small = this.small,
        middle = this.middle,
        large = this.large,
        extraLarge = this.extraLarge
    )
}

/**
 * This and the next three mappers wrap id and title in an anonymous object of the target
 * interface, in both directions for authors and collections.
 */
fun CommonAuthorKmm.toAppData(): CommonAuthor {
    return object : CommonAuthor {
        override val id = this@toAppData.id
        override val title = this@toAppData.title
    }
}

fun CommonAuthor.toKmm(): CommonAuthorKmm {
    return object : CommonAuthorKmm {
        override val id = this@toKmm.id
        override val title = this@toKmm.title
    }
}

fun CommonCollectionKmm.toAppData(): CommonCollection {
    return object : CommonCollection {
        override val id = this@toAppData.id
        override val title = this@toAppData.title
    }
}

fun CommonCollection.toKmm(): CommonCollectionKmm {
    return object : CommonCollectionKmm {
        override val id = this@toKmm.id
        override val title = this@toKmm.title
    }
}

/**
 * Fields are renamed on the way in: updatedTimestamp becomes _updatedStamp and booksCount becomes
 * _count, and the image set goes through ImageUrlModelKmm.toAppData.
 */
fun ClientPersonModelKmm.toAppData(): Author {
    return Author(
        _id = this.id,
        _name = this.name,
        _imageUrl = this.imageUrl.toAppData(),
        _updatedStamp = this.updatedTimestamp,
        _count = this.booksCount
    )
}

/**
 * Only the three larger sizes exist on this model, and they are copied as they are.
 */
fun PileImageUrlModelKmm.toAppData(): PileImageUrlModel {
    return PileImageUrlModel(
        middle = this.middle,
        large = this.large,
        extraLarge = this.extraLarge
    )
}

/**
 * subType is passed so a COMICS book keeps its subtype. liveImageUrl does not come from the
 * source; it is always a new ImageUrlModel built with default values. A null canSell becomes true,
 * so a book counts as sellable unless the source says false. Each list is mapped element by
 * element and keeps its order.
 */
fun BaseBookModelKmm.toAppData(): BaseBookItemCollection {
    return BaseBookItemCollection(
        id = this.id,
        title = this.title,
        contentType = this.contentType.toAppData(this.subType),
        catalogId = this.catalogId,
        fileType = this.fileType.toAppData(),
        stars = this.stars,
        authors = this.authors.map { it.toAppData() },
        badges = this.badges.map { it.toAppData() },
        relations = this.relations.map { it.toAppData() },
        imageUrl = this.imageUrl.toAppData(),
        access = this.access.toAppData(),
        liveImageUrl = ImageUrlModel(),
        canSell = this.canSell ?: true
    )
}
